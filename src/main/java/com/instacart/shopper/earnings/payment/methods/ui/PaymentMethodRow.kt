/*
 * Draws a payment-method card in Jetpack Compose from a PaymentMethodRowSpec, with an optional
 * eyebrow banner, an optional icon, a title and subtitle, an optional trailing action and an
 * optional selection subsection. PaymentMethodRow builds one modifier chain in a fixed order:
 * outer margin, width, dimming, an optional selectable hit area, then border, background and clip.
 * Inside it, EyebrowRow draws the banner and TrailAction draws the trailing action. Whether the
 * row is dimmed, enabled or highlighted depends only on rowSelectionSpec and its onSelect handler.
 */
package com.instacart.shopper.earnings.payment.methods.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.rows.RowPadding
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.molecules.specs.DividerSpec

@Composable
fun EyebrowRow(spec: PaymentMethodRowSpec.EyebrowSpec, internalPadding: PaddingValues, modifier: Modifier = Modifier) {
  // The color is layered onto the caller's modifier before the padding, so the internal padding
  // sits inside the colored band.
  val background = spec.backgroundColor?.let {
    modifier.background(it.value(), RectangleShape)
  } ?: modifier

  Row(
    modifier = background.padding(internalPadding),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = spec.text,
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Center
    )
  }
}

@Composable
fun PaymentMethodRow(spec: PaymentMethodRowSpec, modifier: Modifier = Modifier, interactionSource: MutableInteractionSource? = null) {
  val rowSelectionSpec = spec.rowSelectionSpec
  // A selection spec without a handler renders the row dimmed
  val rowEnabled = rowSelectionSpec == null || rowSelectionSpec.onSelect != null
  val alpha = when {
    rowEnabled -> 1.0f
    else -> 0.5f
  }
  val rowShape = RoundedCornerShape(8.dp)

  // Padding comes before selectable and border, so the 16dp by 6dp outer margin is neither
  // clickable nor bordered.
  var build = modifier
    .padding(horizontal = 16.dp, vertical = 6.dp)
    .fillMaxWidth()
    .alpha(alpha)

  // With onSelect null, the row is still marked selectable with its selected state but is
  // disabled, and it gets a no-op click.
  if (rowSelectionSpec != null) {
    val onSelect = rowSelectionSpec.onSelect

    build = build.then(
      Modifier.selectable(
        selected = rowSelectionSpec.isSelected,
        interactionSource = interactionSource,
        indication = ripple(bounded = false, radius = 12.dp),
        enabled = onSelect != null,
        onClick = onSelect ?: {}
      )
    )
  }

  // Only a selected row gets the darker 1dp border. Unselected rows and rows with no selection
  // spec get the 0.5dp light border.
  val border = when {
    rowSelectionSpec?.isSelected == true -> BorderStroke(1.dp, ColorSpec.SystemGrayscale80.value())
    else -> BorderStroke(0.5.dp, ColorSpec.SystemGrayscale30.value())
  }

  // Border, background and clip all use the same 8dp shape, so the card's corners and its
  // content's corners match. The minimum height of 60dp holds even with a short title and no
  // subtitle.
  Column(
    modifier = build
      .border(border = border, shape = rowShape)
      .background(ColorSpec.SystemGrayscale00.value(), shape = rowShape)
      .clip(shape = rowShape)
      .defaultMinSize(minHeight = 60.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Without an eyebrow, a 4dp spacer keeps a small gap above the main row.
    if (spec.eyebrow == null) {
      Spacer(modifier = Modifier
        .height(4.dp)
        .fillMaxWidth())
    } else {
      EyebrowRow(spec = spec.eyebrow, internalPadding = PaddingValues(
        horizontal = 16.dp,
        vertical = 4.dp
      ), Modifier.fillMaxWidth())
    }

    Row(
      modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 12.dp),
      verticalAlignment = Alignment.Top
    ) {
      if (spec.icon != null) {
        IconBox(
          icon = spec.icon,
          modifier = Modifier.size(40.dp)
        )

        Spacer(modifier = Modifier.width(12.dp))
      }

      // Weight 1f lets the text column take the leftover width, which pushes any trailing action
      // to the end of the row.
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        Text(text = spec.title)
        if (spec.subtitle != null) {
          Text(spec.subtitle)
        }
      }

      if (spec.action != null) {
        // The title's plain text becomes the action's test tag, for example "action_Bank account".
        // Two rows with the same title therefore share a tag.
        TrailAction(spec = spec.action, id = spec.title.value().text)
      }
    }

    val ssSpec = spec.subsectionSelectionSpec

    // The divider has zero padding, so it spans the full card width above the selection row.
    if (ssSpec != null) {
      Divider(spec = DividerSpec.Section(key = "selection_divider", padding = PaddingValues()))
      SelectionRow(spec = ssSpec, padding = RowPadding.Standard)
    }
  }
}

@Composable
fun TrailAction(spec: PaymentMethodRowSpec.Action, id: String) {
  // Clip comes before clickable, so the click ripple is bounded by the 8dp rounded shape.
  Column(
    modifier = Modifier
      .padding(start = 2.dp)
      .clip(RoundedCornerShape(8.dp))
      .clickable(onClick = spec.onClick),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Any Action subtype other than IconAction or TextAction draws nothing, but it still leaves a
    // clickable padded column.
    when (spec) {
      is PaymentMethodRowSpec.Action.IconAction -> {
        IconBox(
          icon = spec.icon,
          modifier = Modifier
            .padding(8.dp)
            .size(24.dp)
            .testTag("action_$id")
        )
      }
      is PaymentMethodRowSpec.Action.TextAction -> {
        Text(
          text = spec.text,
          modifier = Modifier
            .padding(8.dp)
            .widthIn(max = 90.dp)
            .testTag("action_$id"),
          textAlign = TextAlign.Center
        )
      }
      else -> {}
    }
  }
}

/**
 * This preview has no selection spec, so the row renders enabled at full alpha with the light
 * unselected border.
 */
@Preview
@Composable
private fun PaymentMethodRowPreview() {
  PreviewThemeShopper {
    PaymentMethodRow(
      spec = PaymentMethodRowSpec(
        id = "preview",
        icon = null,
        title = TextSpec.fromString("Bank account"),
        subtitle = TextSpec.fromString("Checking ending in 0000"),
        action = null,
        eyebrow = null,
        rowSelectionSpec = null,
        subsectionSelectionSpec = null,
      )
    )
  }
}

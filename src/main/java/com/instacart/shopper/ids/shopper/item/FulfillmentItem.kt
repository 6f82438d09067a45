/*
 * Draws one fulfillment item as a column that can be clicked: first an optional header label, then
 * an optional replacement item row, then the item's own row. The single-spec overload passes its
 * spec to the full overload. `ItemCompose` lays out one row: leading content, a text column that
 * takes the free width, and trailing content. When a replacement is shown, the original row's
 * leading content and text are drawn at half opacity under it.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.placeholders.loadingText
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.ripple
import com.instacart.shopper.ids.shopper.item.label.DynamicLabel

/**
 * The item alone, with its spec under the name most callers give it.
 */
@Composable
fun FulfillmentItem(
  spec: FulfillmentItemSpec,
  modifier: Modifier = Modifier,
) {
  // No replacement is passed, so `replacementItemSpec` is null and only the item's own row is
  // drawn, at full opacity.
  FulfillmentItem(itemSpec = spec, modifier = modifier)
}

/**
 * The replacement row, when present, is drawn above the original. Both rows share this one click
 * target, which is driven by `itemSpec` only.
 */
@Composable
fun FulfillmentItem(
  itemSpec: FulfillmentItemSpec,
  modifier: Modifier = Modifier,
  replacementItemSpec: FulfillmentItemSpec? = null,
) {
  // Remembered so the same interaction source, and with it the ripple state, is kept across
  // recompositions.
  val interactionSource = remember { MutableInteractionSource() }

  Column(
    modifier.clickable(
      interactionSource = interactionSource,
      indication = ripple(),
      enabled = itemSpec.onClick != null,
      role = Role.Button,
      onClick = remember(itemSpec) { { itemSpec.onClick?.invoke() } }
    ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The header starts at the keyline with 14dp of space below it.
    itemSpec.headerLabel?.let {
      DynamicLabel(it, Modifier.padding(start = Keyline, bottom = 14.dp))
    }
    if (replacementItemSpec != null) {
      // The replacement is never dimmed (`withSubstitute = false`).
      ItemCompose(itemSpec = replacementItemSpec, withSubstitute = false)
    }
    // The original item is dimmed when a replacement is shown above it.
    ItemCompose(itemSpec = itemSpec, withSubstitute = replacementItemSpec != null)
  }
}

@Composable
fun ItemCompose(itemSpec: FulfillmentItemSpec, withSubstitute: Boolean) {
  // For example, `withSubstitute = true` gives 0.5f, which goes to the leading content and to the
  // text column.
  val alphaValue = if (withSubstitute) 0.5f else 1f
  // True only for a `PickToLight` trailing whose icon state has a drawable. A null trailing gives
  // false.
  val hasPickToLightIcon = when (val trailing = itemSpec.trailing) {
    is FulfillmentItemSpec.TrailingOption.PickToLight -> trailing.spec.iconState.drawable != null
    null -> false
  }
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    FulfillmentItemLeading(
      itemSpec.leading,
      alpha = alphaValue,
      Modifier.align(Alignment.Top)
    )
    Column(
      modifier = Modifier
        .padding(
          top = 12.dp, end = if (hasPickToLightIcon) 4.dp else Keyline, bottom = 12.dp
        )
        .align(Alignment.Top)
        .weight(1f)
        .alpha(alphaValue),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = itemSpec.title,
        modifier = if (itemSpec.title is LoadingRichText) {
          // While loading, the title is a placeholder 77% of the row width instead of wrapping its
          // content.
          Modifier.fillMaxWidth(0.77f).loadingText(true)
        } else {
          Modifier
        },
        style = TextStyleSpec.BodyRegular,
        maxLines = 2
      )

      itemSpec.subtitle?.let {
        FulfillmentItemSubtitle(it)
      }

      // Features are drawn in list order; any kind not matched below draws nothing.
      itemSpec.optionalFeatures.forEach {
        when (it) {
          is OptionalFeature.Labels -> it.dynamicLabels.forEach { label ->
            DynamicLabel(label)
          }
          is OptionalFeature.ProductCodes -> {
            ContentBox(it, Modifier)
          }
          is OptionalFeature.DetailRow -> {
            DetailRow(spec = it.spec, modifier = Modifier.padding(vertical = 12.dp))
          }
          is OptionalFeature.ExpandablePill -> {
            ExpandablePill(it.spec, modifier = Modifier.padding(top = 8.dp))
          }
          is OptionalFeature.ShopperMarkers -> {
            ShopperMarkers(markers = it.spec)
          }
          else -> {}
        }
      }
    }
    // No alpha is passed here, so the trailing content stays at full opacity even when the row is
    // dimmed.
    FulfillmentItemTrailing(
      option = itemSpec.trailing,
      modifier = Modifier
        .padding(top = 12.dp)
        .align(Alignment.Top),
    )
  }
}

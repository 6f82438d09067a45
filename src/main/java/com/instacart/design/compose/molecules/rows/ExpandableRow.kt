/*
 * Draws a row with a label, an optional leading icon, image or avatar, and a chevron, and shows
 * extra content below it while the spec's click callback reports it as expanded. The expanded flag
 * is read from spec.onClick on every composition rather than stored here, so the caller owns that
 * state. The chevron angle, the accessibility description and the visibility of expandedContent
 * all follow it together. The row counts as enabled only when an expand handler exists, and that
 * flag is passed to the label, the chevron and the leading options that accept it.
 */
package com.instacart.design.compose.molecules.rows

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.smooth200
import com.instacart.design.compose.atoms.smooth400
import com.instacart.design.compose.molecules.rows.components.RowCustomIcon
import com.instacart.design.compose.molecules.rows.components.RowFamilyAvatar
import com.instacart.design.compose.molecules.rows.components.RowIcon
import com.instacart.design.compose.molecules.rows.components.RowImage
import com.instacart.design.compose.molecules.rows.components.RowImageAvatar
import com.instacart.design.compose.molecules.rows.components.RowLabels
import com.instacart.design.compose.molecules.rows.components.RowRetailerAvatar
import com.instacart.design.compose.molecules.rows.specs.ExpandableRowSpec
import com.instacart.design.compose.molecules.rows.specs.RowCustomIconSpec
import com.instacart.design.compose.molecules.rows.specs.RowFamilyAvatarSpec
import com.instacart.design.compose.molecules.rows.specs.RowIconSpec
import com.instacart.design.compose.molecules.rows.specs.RowImageAvatarSpec
import com.instacart.design.compose.molecules.rows.specs.RowImageSpec
import com.instacart.design.compose.molecules.rows.specs.RowRetailerAvatarSpec

@Composable
fun ExpandableRow(
  spec: ExpandableRowSpec,
  modifier: Modifier = Modifier,
  padding: RowPadding = RowPadding.Standard,
  enter: EnterTransition = fadeIn(animationSpec = smooth200()) + expandIn(
    animationSpec = smooth200(),
    expandFrom = Alignment.TopCenter
  ),
  exit: ExitTransition = shrinkOut(
    animationSpec = smooth200(),
    shrinkTowards = Alignment.TopCenter
  ) + fadeOut(
    animationSpec = smooth200()
  ),
  expandedContent: @Composable () -> Unit
) {
  // With no onExpand handler the row is drawn disabled, but the whole callback is still handed to
  // BaseRow.
  val isEnabled: Boolean = spec.onClick.onExpand != null
  // Used as the row's content description, so screen readers hear the current expanded or
  // collapsed state, not just the label.
  val description: String = when (spec.onClick.isExpanded) {
    true -> stringResource(R.string.cp_expanded)
    false -> stringResource(R.string.cp_collapsed)
  }

  BaseRow(
    modifier = modifier,
    leading = {
      Row(verticalAlignment = Alignment.CenterVertically) {
        spec.leading.option?.let {
          // Pinned to the top so a multi-line label does not push the option to the vertical
          // centre, with 8dp of space before the label.
          RowLeadingOption(
            option = it,
            enabled = isEnabled,
            modifier = Modifier
              .align(Alignment.Top)
              .padding(end = 8.dp)
          )
        }
        RowLabels(
          firstLabel = spec.leading.label,
          secondLabel = null,
          thirdLabel = null,
          enabled = isEnabled
        )
      }
    },
    padding = padding,
    contentDescription = description,
    callback = spec.onClick,
    trailing = {
      val iconRotation by animateFloatAsState(
        targetValue = if (spec.onClick.isExpanded) {
          // Half a turn makes the down chevron point up while expanded, and rotating in
          // graphicsLayer leaves the icon's layout size unchanged.
          180f
        } else {
          0f
        },
        animationSpec = smooth400()
      )
      RowIcon(
        option = RowIconSpec(Icons.ChevronDown, null),
        enabled = isEnabled,
        modifier = Modifier.graphicsLayer { rotationZ = iconRotation }
      )
    },
  ) {
    // The default transitions fade while expanding from, and shrinking toward, the top centre, so
    // the content seems to unfold beneath the row. Callers may pass other transitions.
    AnimatedVisibility(
      modifier = Modifier.fillMaxWidth(),
      visible = spec.onClick.isExpanded,
      enter = enter,
      exit = exit
    ) {
      expandedContent()
    }
  }
}

/**
 * Every branch forwards the shared modifier, but the three avatar components are not passed the
 * enabled flag. Because the when is the function's expression body, it must cover every
 * LeadingOption type, so a new option type needs a branch here.
 */
@Composable
fun RowLeadingOption(
  option: ExpandableRowSpec.LeadingOption,
  enabled: Boolean,
  modifier: Modifier,
) = when (option) {
  is RowIconSpec -> {
    RowIcon(
      option = option,
      enabled = enabled,
      modifier = modifier
    )
  }
  is RowImageSpec -> {
    RowImage(
      option = option,
      enabled = enabled,
      modifier = modifier
    )
  }
  is RowCustomIconSpec -> {
    RowCustomIcon(
      content = option.content,
      enabled = enabled,
      modifier = modifier
    )
  }
  is RowImageAvatarSpec -> {
    RowImageAvatar(
      option = option,
      modifier = modifier
    )
  }
  is RowFamilyAvatarSpec -> {
    RowFamilyAvatar(
      variant = option.variant,
      modifier = modifier
    )
  }
  is RowRetailerAvatarSpec -> {
    RowRetailerAvatar(
      option = option,
      modifier = modifier
    )
  }
}

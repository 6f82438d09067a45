/*
 * Draws a tappable navigation row by building leading and trailing slots and handing them to
 * BaseRow, along with the click callback and padding. The leading slot holds an optional icon,
 * image or avatar next to up to three stacked labels. The trailing slot comes from
 * RowTrailingOption, which wraps label, loading and badge options in a row that ends with a
 * chevron. The enabled flag read from the click spec is passed down to the labels, icons and
 * chevron.
 */
package com.instacart.design.compose.molecules.rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.molecules.Badge
import com.instacart.design.compose.molecules.rows.components.RowDisabledColor
import com.instacart.design.compose.molecules.rows.components.RowIcon
import com.instacart.design.compose.molecules.rows.components.RowCustomIcon
import com.instacart.design.compose.molecules.rows.components.RowFamilyAvatar
import com.instacart.design.compose.molecules.rows.components.RowImage
import com.instacart.design.compose.molecules.rows.components.RowImageAvatar
import com.instacart.design.compose.molecules.rows.components.RowLabel
import com.instacart.design.compose.molecules.rows.components.RowLabels
import com.instacart.design.compose.molecules.rows.components.RowLoadingLabel
import com.instacart.design.compose.molecules.rows.components.RowRetailerAvatar
import com.instacart.design.compose.molecules.rows.specs.NavigationRowSpec
import com.instacart.design.compose.molecules.rows.specs.RowBadgeSpec
import com.instacart.design.compose.molecules.rows.specs.RowCustomIconSpec
import com.instacart.design.compose.molecules.rows.specs.RowFamilyAvatarSpec
import com.instacart.design.compose.molecules.rows.specs.RowIconSpec
import com.instacart.design.compose.molecules.rows.specs.RowImageAvatarSpec
import com.instacart.design.compose.molecules.rows.specs.RowImageSpec
import com.instacart.design.compose.molecules.rows.specs.RowLabelOptionSpec
import com.instacart.design.compose.molecules.rows.specs.RowLoadingOptionSpec
import com.instacart.design.compose.molecules.rows.specs.RowRetailerAvatarSpec

@Composable
fun NavigationRow(
  spec: NavigationRowSpec,
  modifier: Modifier = Modifier,
  padding: RowPadding = RowPadding.Standard,
) {

  // Whether the row is enabled comes from the click spec; when false, the labels, icons and
  // chevron take their disabled look.
  val enabled = spec.onClick.enabled

  // This is a when expression with no else, so Kotlin requires it to cover every TrailingOption
  // subtype. A new subtype must be added both here and in RowTrailingOption.
  val layout = when (spec.trailing.option) {
    is RowIconSpec -> LayoutPolicy.FavorLeading
    is RowLabelOptionSpec, is RowLoadingOptionSpec, is RowBadgeSpec -> LayoutPolicy.FavorTrailing
  }

  BaseRow(
    leading = {
      Row(
        modifier = Modifier.fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // A null leading option draws nothing. Otherwise the option is pinned to the top with 8dp
        // before the labels, so a tall label stack does not push it down to the vertical center.
        spec.leading.option?.let { RowLeadingOption(it, enabled, Modifier.align(Alignment.Top).padding(end = 8.dp)) }
        val l1 = spec.leading.label
        val l2 = spec.leading.label2
        val l3 = spec.leading.label3
        // Extra label lines pin the labels to the top instead of centering them
        val vertical = when {
          // For example, a single label is centered, but setting only label3 still pins the stack
          // to the top.
          l2 != null || l3 != null -> Alignment.Top
          else -> Alignment.CenterVertically
        }
        RowLabels(firstLabel = l1, secondLabel = l2, thirdLabel = l3, modifier = Modifier.align(vertical), enabled = enabled)
      }
    },
    trailing = { RowTrailingOption(spec.trailing.option, enabled, spec.iconColor) },
    modifier = modifier,
    policy = layout,
    callback = spec.onClick,
    padding = padding,
  )
}

@Composable
internal fun RowLeadingOption(option: NavigationRowSpec.LeadingOption, enabled: Boolean, modifier: Modifier) {
  // The three avatar variants get no enabled flag, so they look the same whether or not the row is
  // disabled.
  when (option) {
    is RowIconSpec -> RowIcon(option, enabled, modifier)
    is RowImageSpec -> RowImage(option, enabled, modifier)
    is RowCustomIconSpec -> RowCustomIcon(enabled, modifier, option.content)
    is RowImageAvatarSpec -> RowImageAvatar(option, modifier)
    is RowFamilyAvatarSpec -> RowFamilyAvatar(option.variant, modifier)
    is RowRetailerAvatarSpec -> RowRetailerAvatar(option, modifier)
  }
}

@Composable
internal fun RowTrailingOption(option: NavigationRowSpec.TrailingOption, enabled: Boolean, iconColor: ColorSpec?) {
  // Only the label variant passes iconColor, so the loading and badge chevrons always use the
  // theme or disabled color. An icon trailing option has no chevron at all.
  when (option) {
    is RowLabelOptionSpec -> TrailingRowWithCaret(enabled, iconColor = iconColor) { RowLabel(option.label, enabled = enabled, textAlign = TextAlign.End) }
    is RowIconSpec -> RowIcon(option, enabled)
    is RowLoadingOptionSpec -> TrailingRowWithCaret(enabled) { RowLoadingLabel(Modifier.width(40.dp)) }
    is RowBadgeSpec -> TrailingRowWithCaret(enabled) { Badge(option.badge) }
  }
}

@Composable
private fun TrailingRowWithCaret(enabled: Boolean, modifier: Modifier = Modifier, iconColor: ColorSpec? = null, content: @Composable RowScope.() -> Unit) {
  Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
    content()

    // An unspecified icon color falls back to the theme's default color
    val color = when {
      // When enabled, a null iconColor or one whose value is unspecified both use defaultColor; a
      // specified color is used as is. When disabled, RowDisabledColor wins even if iconColor is
      // set.
      enabled -> iconColor?.value()?.takeIf { it.isSpecified } ?: LocalCustomerColors.current.defaultColor
      else -> RowDisabledColor
    }

    // The chevron has no content description, so accessibility services treat it as decoration.
    Icon(
      icon = Icons.ChevronRight,
      contentDescription = null,
      size = IconSize.Medium,
      tint = color,
    )
  }
}

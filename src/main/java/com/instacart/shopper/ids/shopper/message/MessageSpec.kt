/*
 * Holds what Message renders: the text, a color style, an icon that defaults to Information and
 * can be null to hide it, and an icon size in dp.
 */
package com.instacart.shopper.ids.shopper.message

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec

data class MessageSpec(
    val message: TextSpec,
    val colorStyle: ColorStyle,
    val icon: Icons? = Icons.Information,
    val iconSize: IconSize = IconSize.Standard
) {

  enum class IconSize(val sizeDp: Int) {
    Standard(20),
    Large(24)
  }

  enum class ColorStyle {
    Regular,
    Detriment,
    Warning
  }
}

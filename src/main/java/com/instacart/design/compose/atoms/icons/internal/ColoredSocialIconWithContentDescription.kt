/*
 * Adapts a colored social icon and its optional content description to the IconSlot contract, so
 * it can fill any icon slot.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.ColoredSocialIcons
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.SocialIcon
import com.instacart.design.compose.atoms.text.TextSpec

internal data class ColoredSocialIconWithContentDescription(
  val icon: ColoredSocialIcons,
  val contentDescription: TextSpec?
) : IconSlot {

  @Composable
  override fun BoxScope.Content(color: Color) {
    // The slot color is unused because the icon has its own colors. An unspecified size with
    // matchParentSize lets the enclosing box set the dimensions.
    SocialIcon(
      icon = icon,
      size = IconSize.Unspecified,
      spec = contentDescription,
      modifier = Modifier.matchParentSize(),
    )
  }
}

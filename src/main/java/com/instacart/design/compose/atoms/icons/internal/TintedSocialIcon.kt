/*
 * Puts a social icon into an icon slot by delegating to SocialIcon, sized to the parent Box
 * through matchParentSize, with the content description passed as its spec. The tint is the icon's
 * ColorSpec when it yields a specified color, else the slot's content color.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.SocialIcon
import com.instacart.design.compose.atoms.icons.SocialIcons
import com.instacart.design.compose.atoms.text.TextSpec

internal data class TintedSocialIcon(
    val icon: SocialIcons,
    val tint: ColorSpec?,
    val contentDescription: TextSpec?,
) : IconSlot  {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // No contentScale is passed here, unlike the other slot variants, so scaling is whatever
        // SocialIcon applies by default.
        SocialIcon(
            icon = icon,
            size = IconSize.Unspecified,
            spec = contentDescription,
            modifier = Modifier.matchParentSize(),
            // Falls back to the content color when no tint is set or it is unspecified
            tint = tint?.value()?.takeIf { it != Color.Unspecified } ?: contentColor,
        )
    }
}

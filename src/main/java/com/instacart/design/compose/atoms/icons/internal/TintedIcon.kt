/*
 * Puts a design-system icon into an icon slot by delegating to the shared Icon composable. The
 * icon is sized to the parent Box through matchParentSize and scaled with Fit. The tint comes from
 * the icon's own ColorSpec when that resolves to a specified color, otherwise from the content
 * color the slot passes in.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec

internal data class TintedIcon(
    val icon: Icons,
    val tint: ColorSpec?,
    val contentDescription: TextSpec?,
) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // For example, a null tint or one resolving to Color.Unspecified draws in contentColor,
        // while a tint resolving to any specified color overrides it.
        Icon(
            icon = icon,
            contentDescription = contentDescription,
            size = IconSize.Unspecified,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
            // Falls back to the content color when no tint is set or it is unspecified
            tint = tint?.value()?.takeIf { it != Color.Unspecified } ?: contentColor,
        )
    }
}

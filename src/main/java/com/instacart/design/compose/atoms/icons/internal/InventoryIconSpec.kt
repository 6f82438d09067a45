/*
 * Wraps an inventory level, an optional content description and optional active and disabled
 * colors as an IconSlot, which is drawn by calling InventoryIcon inside the slot's box. The icon
 * is sized to that box by matchParentSize instead of by an IconSize, and data class equality
 * covers all four fields.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.InventoryDefaultActiveColor
import com.instacart.design.compose.atoms.icons.InventoryDefaultDisabledColor
import com.instacart.design.compose.atoms.icons.InventoryIcon
import com.instacart.design.compose.atoms.icons.InventoryIcons
import com.instacart.design.compose.atoms.text.TextSpec

internal data class InventoryIconSpec(
    val level: InventoryIcons,
    val contentDescription: TextSpec?,
    val activeColor: ColorSpec?,
    val disabledColor: ColorSpec?,
) : IconSlot {

    /**
     * The tint argument goes unused, and a null activeColor or disabledColor falls back to the
     * inventory defaults.
     */
    @Composable
    override fun BoxScope.Content(tint: Color) {
        InventoryIcon(
            level = level,
            size = IconSize.Unspecified,
            modifier = Modifier.matchParentSize(),
            activeColor = activeColor?.value()
                ?: InventoryDefaultActiveColor,
            disabledColor = disabledColor?.value()
                ?: InventoryDefaultDisabledColor,
            spec = contentDescription
        )
    }
}

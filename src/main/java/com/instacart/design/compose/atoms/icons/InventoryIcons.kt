/*
 * Lists the three inventory levels as icon slots that draw through InventoryIcon. They draw either
 * with default colors or, via customize, through an InventoryIconSpec that carries a description
 * and color overrides.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.InventoryIconSpec
import com.instacart.design.compose.atoms.text.TextSpec

enum class InventoryIcons: IconSlot {
    Low,
    Good,
    Better;

    fun customize(
        contentDescription: TextSpec? = null,
        activeColor: ColorSpec? = null,
        disabledColor: ColorSpec? = null,
    ): IconSlot = InventoryIconSpec(this, contentDescription, activeColor, disabledColor)

    /**
     * Ignores the passed color and draws with the default active and disabled colors, filling the
     * parent box with no content description.
     */
    @Composable
    override fun BoxScope.Content(color: Color) {
        InventoryIcon(
            this@InventoryIcons,
            IconSize.Unspecified,
            Modifier.matchParentSize(),
            spec = null
        )
    }
}

/*
 * Adapts an icon and a click handler into an IconSlot, so any component that takes an icon slot
 * can show a tappable icon.
 */
package com.instacart.shopper.delivery.identification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons

/**
 * As a data class, two instances are equal only when both the icon and the onClick lambda are
 * equal.
 */
data class ClickableIcon(
    val icon: Icons,
    val onClick: () -> Unit
) : IconSlot  {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // Modifier.clickable makes the icon's bounds call onClick on each tap.
        Icon(
            icon = icon,
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}

/*
 * Renders a design-system icon that reacts to taps, as an IconSlot. Content builds a clickable
 * modifier and a resolved tint, then passes both to Icon. equals, hashCode and toString cover all
 * four constructor values.
 */
package com.instacart.shopper.ids.shopper.iconslot

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.defaultColor
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons

class ClickableIcon(
    val icon: Icons,
    val enabled: Boolean,
    val tint: Color?,
    val onClick: () -> Unit,
) : IconSlot {

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // When enabled is false, the icon is still drawn but taps do not invoke onClick.
        val modifier = Modifier.clickable(enabled = enabled, onClick = onClick)
        // The contentColor argument is never read: an explicit tint wins, otherwise defaultColor()
        // supplies the color.
        val tintColor = tint ?: defaultColor()

        Icon(
            icon,
            null,
            modifier,
            tint = tintColor
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableIcon) return false

        if (icon != other.icon) return false
        if (enabled != other.enabled) return false
        if (tint != other.tint) return false
        // A lambda created anew on each composition makes otherwise identical icons compare
        // unequal.
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + enabled.hashCode()
        // A null tint contributes 0, which matches equals treating two null tints as equal.
        result = 31 * result + (tint?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClickableIcon(icon=$icon, enabled=$enabled, tint=$tint, onClick=$onClick)"
    }
}

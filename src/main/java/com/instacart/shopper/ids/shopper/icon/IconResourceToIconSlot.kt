/*
 * Adapts an IconResource into a Compose IconSlot: on each composition it turns the icon into a
 * Drawable using the current Android Context with no color, then delegates drawing to
 * DrawableIconSlot with the supplied content color. Equality and hashing depend on the icon alone.
 */
package com.instacart.shopper.ids.shopper.icon

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.icon.IconResource
import com.instacart.shopper.ids.shopper.iconslot.DrawableIconSlot

class IconResourceToIconSlot(
    val icon: IconResource
) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        val context: Context = LocalContext.current
        val drawable = icon.toDrawable(context, null)

        with(DrawableIconSlot(drawable)) {
            Content(contentColor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconResourceToIconSlot) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        // Multiplying by 31 keeps the hash derived only from icon, matching equals.
        return icon.hashCode() * 31
    }

    override fun toString(): String {
        return "IconResourceToIconSlot(icon=$icon, contentDescription=null)"
    }
}

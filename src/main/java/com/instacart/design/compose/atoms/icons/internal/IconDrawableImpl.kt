/*
 * Exposes an existing Drawable as an IconResource, always returning that same instance.
 */
package com.instacart.design.compose.atoms.icons.internal

import android.content.Context
import android.graphics.drawable.Drawable
import com.instacart.design.icon.IconResource

internal data class IconDrawableImpl(val drawable: Drawable) : IconResource {
    @Deprecated("Deprecated in IconResource")
    @Suppress("DEPRECATION")
    override fun toDrawable(context: Context, size: Int?): Drawable {
        // A non-null size resets the shared drawable's bounds to a dpToPx(size, context) square,
        // and a null size keeps its current bounds.
        if (size != null) {
            drawable.setBounds(0, 0, dpToPx(size, context), dpToPx(size, context))
        }
        return drawable
    }
}

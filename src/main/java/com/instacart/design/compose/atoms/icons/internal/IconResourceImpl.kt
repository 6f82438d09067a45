/*
 * Exposes a drawable resource id as an IconResource, passing each toDrawable call to
 * idsInternalDrawableResToDrawable with the context, id and optional size.
 */
package com.instacart.design.compose.atoms.icons.internal

import android.content.Context
import android.graphics.drawable.Drawable
import com.instacart.design.icon.IconResource

data class IconResourceImpl(val resourceId: Int) : IconResource {
    @Deprecated("Deprecated in IconResource")
    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun toDrawable(context: Context, size: Int?): Drawable {
        return idsInternalDrawableResToDrawable(context, resourceId, size)
    }
}

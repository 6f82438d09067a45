/*
 * Pairs an IconResource with a fixed tint Color. toDrawable builds the base drawable, gives it its
 * own state and applies the tint as a SRC_IN color filter. customize returns this wrapper for a
 * non-null color and leaves the icon unchanged otherwise. Equality and hashing cover both the icon
 * and the tint.
 */
package com.instacart.shopper.ids.shopper.icon

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import com.instacart.design.atoms.Color
import com.instacart.design.icon.IconResource
import com.instacart.shopper.core.utils.android.ext.findActivity

internal class TintedIconResource(
    val icon: IconResource,
    val tint: Color
) : IconResource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TintedIconResource) return false
        if (icon != other.icon) return false
        if (tint != other.tint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + tint.hashCode()
        return result
    }

    @Deprecated("")
    override fun toDrawable(context: Context, color: Int?): Drawable {
        // The base drawable and the tint value are resolved against the activity's content view
        // when the context leads to an activity; otherwise a new View on the same context is used.
        val view = context.findActivity()
            ?.findViewById<View>(android.R.id.content)
            ?: View(context)

        val drawable = icon
            .toDrawable(view.context, null)
        // mutate keeps the color filter from affecting other drawables that share this drawable's
        // state.
        drawable.mutate()
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint; the color
        // parameter is not used.
        drawable.colorFilter = PorterDuffColorFilter(tint.value(view), PorterDuff.Mode.SRC_IN)
        return drawable
    }

    override fun toString(): String {
        return "TintedIconResource(icon=$icon, tint=$tint)"
    }
}

/**
 * This icon tinted with color; without a color it stays as it is.
 */
fun IconResource.customize(color: Color?): IconResource =
    if (color != null) TintedIconResource(this, color) else this

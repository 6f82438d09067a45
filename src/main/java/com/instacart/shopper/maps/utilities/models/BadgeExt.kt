/*
 * Turns a Badge into a Bitmap that can serve as a map marker icon. Each badge type is drawn into a
 * drawable and rasterized, and both paths end with the same addShadow call, so their markers share
 * one shadow. The lite variant handles only drawable badges and scales them to the small
 * design-system icon size with small padding. The full variant keeps each drawable's own size and
 * uses medium padding.
 */
package com.instacart.shopper.maps.utilities.models

import com.instacart.shopper.core.utils.android.ext.addShadow
import com.instacart.shopper.core.utils.android.ext.toCircle
import android.graphics.Bitmap
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.instacart.design.R
import com.instacart.design.atoms.SemanticColor
import com.instacart.shopper.core.utils.android.ext.ISBitmapExt.addShadow
import com.instacart.shopper.core.utils.android.ext.ISBitmapExt.toCircle
import com.instacart.shopper.data.Badge
import com.instacart.shopper.picking.utils.BadgeShape
import com.instacart.shopper.picking.utils.drawable

val DEFAULT_BADGE_TINT = SemanticColor.SYSTEM_GRAYSCALE_80

fun Badge.DrawableBadge.liteMapMarkerBitmap(view: View): Bitmap {
    val context = view.context
    val drawable = this.icon.toDrawable(context, null)
    // Tint is optional; when it is null the icon keeps its own colors.
    this.tint?.let {
        drawable.setTint(it.value(view))
    }
    // Width and height both come from the same dimension, so the icon is scaled to a square before
    // it goes onto a circle filled with the badge background.
    return Bitmap.createScaledBitmap(
        drawable.toBitmap(),
        context.resources.getDimension(R.dimen.ds_icon_size_small).toInt(),
        context.resources.getDimension(R.dimen.ds_icon_size_small).toInt(),
        true
    ).toCircle(
        circleColor = this.background.value(view),
        padding = context.resources.getDimensionPixelSize(com.instacart.shopper.maps.utilities.R.dimen.is_small_marker_padding)
    ).addShadow(0f, 2f, 8, 0x29000000)
}

fun Badge.mapMarkerBitmap(view: View): Bitmap {
    val context = view.context
    val bitmap = when (this) {
        is Badge.TextBadge -> {
            // The badge color is a resource id, turned into a color int here before BadgeShape
            // draws the label.
            val color = ContextCompat.getColor(context, this.color)
            val drawable = ShapeDrawable(
                BadgeShape(
                    this.label,
                    color,
                    com.instacart.shopper.picking.utils.getPixels(22f, 2).toFloat(),
                    -1
                )
            )
            // A ShapeDrawable has no intrinsic size by default, so without these two calls
            // toBitmap would have no width or height to draw at.
            drawable.setIntrinsicHeight(com.instacart.shopper.picking.utils.getPixels(40f, 1))
            drawable.setIntrinsicWidth(com.instacart.shopper.picking.utils.getPixels(40f, 1))
            drawable.toBitmap()
        }
        is Badge.DrawableBadge -> {
            val drawable = this.icon.toDrawable(context, null)
            this.tint?.let {
                drawable.setTint(it.value(view))
            }
            drawable.toBitmap().toCircle(
                circleColor = this.background.value(view),
                padding = context.resources.getDimensionPixelSize(com.instacart.shopper.maps.utilities.R.dimen.is_medium_marker_padding)
            )
        }
        is Badge.DrawableTextBadge -> this.drawable(context).toBitmap()
    }
    // The shadow is added once, to the result of whichever branch ran.
    return bitmap.addShadow(0f, 2f, 8, 0x29000000)
}

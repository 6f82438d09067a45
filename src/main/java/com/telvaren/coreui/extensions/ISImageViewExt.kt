/*
 * Loads drawables through AppCompatResources, which also handles vector drawables, and sets them
 * on ImageViews with an optional tint taken from a color resource.
 */
package com.telvaren.coreui.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

fun getDrawable(@DrawableRes resId: Int, view: View): Drawable? {
    return AppCompatResources.getDrawable(view.context, resId)
}

fun ImageView.setImageDrawableWithTint(@DrawableRes resId: Int, @ColorRes tintColorRes: Int?) {
    // When the resource does not resolve to a drawable, the image view is left unchanged.
    getDrawable(resId, this)?.let {
        this.setImageDrawableWithTint(it, tintColorRes)
    }
}

fun ImageView.setImageDrawableWithTint(drawable: Drawable, @ColorRes tintColorRes: Int?) {
    // A null tintColorRes leaves the drawable untinted.
    if (tintColorRes != null) {
        // The tint is applied to the drawable object itself before it is set on the view.
        drawable.setTint(ContextCompat.getColor(context, tintColorRes))
    }
    setImageDrawable(drawable)
}

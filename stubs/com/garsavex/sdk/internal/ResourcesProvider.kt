// Stand-in for the identity-verification SDK's ResourcesProvider: drawables, colours and fonts for
// its views, made from a BrandingConfig.
package com.garsavex.sdk.internal

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class ResourcesProvider(val context: Context, val branding: BrandingConfig) {

    val editTextBackground: Drawable get() = field(branding.outline)

    val editTextErrorBackground: Drawable get() = field(branding.error)

    val loadingDrawable: Drawable get() = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setStroke(DensityUtils.dpToPx(context, 2).toInt(), branding.primary)
    }

    fun getRoundedDrawable(): Drawable = GradientDrawable().apply {
        cornerRadius = DensityUtils.dpToPx(context, 8)
        setColor(branding.background)
    }

    fun palette(): Palette = Palette(branding)

    /** Fonts are the platform default; the callback gets it at once. */
    fun loadFont(style: Int, callback: (Typeface) -> Unit) {
        callback(Typeface.defaultFromStyle(style))
    }

    private fun field(strokeColor: Int): Drawable = GradientDrawable().apply {
        cornerRadius = DensityUtils.dpToPx(context, 4)
        setColor(branding.background)
        setStroke(DensityUtils.dpToPx(context, 1).toInt(), strokeColor)
    }

    class Palette(private val branding: BrandingConfig) {
        fun textColor(): Int = branding.textPrimary
    }
}

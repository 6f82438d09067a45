// Stand-in for the scanning SDK's normal layer of a barcode indicator: the status icon, tinted with
// a brush colour when one is given, over a warning background that its owner shows or hides, and a
// spoken label.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme

internal class NormalIndicatorView(context: Context) : FrameLayout(context) {

    val warningBackground: View = View(context).apply { visibility = GONE }

    private val icon: ImageView = ImageView(context).apply { adjustViewBounds = true }

    init {
        addView(warningBackground, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows [iconRes] (nothing when null) in its own colours. */
    fun setIcon(iconRes: Int?, colorScheme: NativeBarcodeCountBasicOverlayColorScheme) {
        setIcon(iconRes, null, colorScheme)
    }

    /** Shows [iconRes] (nothing when null), tinted with [color] when one is given. */
    fun setIcon(iconRes: Int?, color: Int?, colorScheme: NativeBarcodeCountBasicOverlayColorScheme) {
        if (iconRes == null) icon.setImageDrawable(null) else icon.setImageResource(iconRes)
        icon.imageTintList = color?.let { ColorStateList.valueOf(it) }
        warningBackground.setBackgroundResource(
            when (colorScheme) {
                NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> R.drawable.sc_ic_barcode_unscanned_background
                NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> R.drawable.sc_ic_barcode_unscanned_background_alt
            }
        )
    }

    /** The same as the three-argument [setIcon]. */
    fun setIconWithColor(iconRes: Int?, color: Int?, colorScheme: NativeBarcodeCountBasicOverlayColorScheme) {
        setIcon(iconRes, color, colorScheme)
    }

    /** The spoken label of one barcode: the [labelRes] text with its [data] and the [statusRes] text. */
    fun updateContentDescription(labelRes: Int, data: String?, statusRes: Int) {
        contentDescription = context.getString(labelRes, data.orEmpty(), context.getString(statusRes))
    }

    /** The spoken label: the [labelRes] text with [count] and the [statusRes] text. */
    fun setLabel(labelRes: Int, count: Int, statusRes: Int) {
        contentDescription = context.getString(labelRes, count, context.getString(statusRes))
    }
}

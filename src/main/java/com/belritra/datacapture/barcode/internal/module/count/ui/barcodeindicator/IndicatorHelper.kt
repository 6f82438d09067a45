/*
 * Maps a barcode status, together with the overlay style and color scheme, to how its indicator
 * dot is drawn. classifyDotStyle() picks Transparent, Solid or Outlined, and getStatusIcon() picks
 * the drawable. shouldHideDot() combines the classified style with a brush to decide whether the
 * dot is hidden. BarcodeIndicatorView uses the first two methods to set the cluster icon.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.graphics.Color
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayStyle
import com.belritra.datacapture.core.ui.style.Brush

internal object IndicatorHelper {

    val acceptedColor = Color.parseColor("#28D380")
    val rejectedColor = Color.parseColor("#FA4446")

    /**
     * Status wins over style: Accepted and Rejected are Outlined even under DOT, and only the
     * remaining statuses depend on colorStyle.
     */
    fun classifyDotStyle(colorStyle: NativeBarcodeCountBasicOverlayStyle, status: BarcodeStatus): DotStyle {
        return when(status) {
            BarcodeStatus.Accepted, BarcodeStatus.Rejected -> DotStyle.Outlined
            else -> {
                when (colorStyle) {
                    NativeBarcodeCountBasicOverlayStyle.DOT -> DotStyle.Transparent
                    else -> DotStyle.Solid
                }
            }
        }
    }

    fun getStatusIcon(status: BarcodeStatus, colorScheme: NativeBarcodeCountBasicOverlayColorScheme): Int? {
        // FilteredOut has no icon (null). Accepted and Rejected use the same drawable under both
        // color schemes.
        return when (status) {
            // UnScanned, NotInList and Recognized switch to their alt drawables under the
            // ACCESSIBLE scheme. Callers must handle the null returned for FilteredOut.
            BarcodeStatus.UnScanned -> {
                when (colorScheme) {
                    NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> R.drawable.sc_ic_barcode_unscanned
                    NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> R.drawable.sc_ic_barcode_unscanned_alt
                }
            }

            BarcodeStatus.Accepted -> R.drawable.sc_ic_barcode_accepted
            BarcodeStatus.Rejected -> R.drawable.sc_ic_barcode_rejected
            BarcodeStatus.NotInList -> {
                when (colorScheme) {
                    NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> R.drawable.sc_ic_barcode_not_in_list
                    NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> R.drawable.sc_ic_barcode_not_in_list_alt
                }
            }
            BarcodeStatus.Recognized -> {
                when (colorScheme) {
                    NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> R.drawable.sc_ic_barcode_scanned
                    NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> R.drawable.sc_ic_barcode_scanned_alt
                }
            }
            BarcodeStatus.FilteredOut -> null
        }
    }

    /**
     * Returns true if the classified dot style is [DotStyle.Solid], or if the brush returned by
     * [dotBrushProvider] exists and has a non-transparent fill color.
     */
    fun shouldHideDot(
        barcode: TrackedBarcode,
        style: NativeBarcodeCountBasicOverlayStyle,
        status: BarcodeStatus,
        dotBrushProvider: (TrackedBarcode, BarcodeStatus) -> Brush?
    ): Boolean {
        val classifiedStyle = classifyDotStyle(style, status)
        // The brush provider runs even when the style is already Solid and the result is fixed.
        val brush = dotBrushProvider(barcode, status)
        // A missing brush counts as transparent. Example: DOT style with Recognized gives
        // Transparent, so a brush with fill alpha 0 yields false and one with alpha 255 yields
        // true. A non-DOT style with Recognized gives Solid and yields true for any brush.
        val isTransparent = brush == null || Color.alpha(brush.fillColor) == 0
        return classifiedStyle == DotStyle.Solid || !isTransparent
    }
}

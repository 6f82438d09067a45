// Stand-in for the scanning SDK's pick view settings: the smallest highlight, in pixels.
package com.belritra.datacapture.barcode.pick.ui

class BarcodePickViewSettings(
    val minimumHighlightWidthPx: Float,
    val minimumHighlightHeightPx: Float,
)

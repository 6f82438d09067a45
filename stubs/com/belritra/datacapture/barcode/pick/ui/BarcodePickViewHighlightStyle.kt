// Stand-in for the scanning SDK's highlight styles of the pick view: dots with icons, or custom views
// (fitted to the barcode or not).
package com.belritra.datacapture.barcode.pick.ui

sealed class BarcodePickViewHighlightStyle {
    class DotWithIcons : BarcodePickViewHighlightStyle()

    class CustomView(val fitViewsToBarcode: Boolean) : BarcodePickViewHighlightStyle()
}

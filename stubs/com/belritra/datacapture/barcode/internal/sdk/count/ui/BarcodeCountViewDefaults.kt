// Stand-in for the scanning SDK's barcode-count view defaults: the status mode button's content
// description (plain text made from its name).
package com.belritra.datacapture.barcode.internal.sdk.count.ui

object BarcodeCountViewDefaults {
    @JvmStatic
    val statusModeButtonContentDescription: String = "Status mode"
}

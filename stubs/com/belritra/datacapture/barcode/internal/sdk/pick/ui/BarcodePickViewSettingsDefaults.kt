// Stand-in for the scanning SDK's pick view defaults: how much larger than a highlight its tap area is,
// and the icons' padding in dp (plain values).
package com.belritra.datacapture.barcode.internal.sdk.pick.ui

internal object BarcodePickViewSettingsDefaults {
    val highlightSizeToTapAreaFactor: Float = 1.5f

    val iconPadding: Int = 4
}

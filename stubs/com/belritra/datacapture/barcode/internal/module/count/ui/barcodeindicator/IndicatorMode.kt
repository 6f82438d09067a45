// Stand-in for the scanning SDK's display mode of a barcode indicator: its status shown, its dot
// alone, or nothing.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

internal enum class IndicatorMode {
    SHOW_STATUS,
    SHOW_DOT,
    HIDE_ALL,
}

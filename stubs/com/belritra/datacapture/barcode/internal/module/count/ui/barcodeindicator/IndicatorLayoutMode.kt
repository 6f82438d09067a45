// Stand-in for the scanning SDK's IndicatorLayoutMode: whether a barcode indicator shows in full
// (Default) or as the indicator alone.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

internal enum class IndicatorLayoutMode {
    Default,
    IndicatorOnly,
}

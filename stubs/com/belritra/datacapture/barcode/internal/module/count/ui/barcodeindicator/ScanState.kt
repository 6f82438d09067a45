// Stand-in for the scanning SDK's scan state of a barcode in a count's frame: scanned, seen but not
// scanned, or filtered out.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

internal enum class ScanState {
    SCANNED,
    UNSCANNED,
    FILTERED_OUT,
}

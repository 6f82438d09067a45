// Stand-in for the scanning SDK's status of a barcode in a count, as its indicator shows it.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

internal enum class BarcodeStatus {
    Recognized,
    NotRecognized,
    Missing,
    Accepted,
    Rejected,
    NotInList,
}

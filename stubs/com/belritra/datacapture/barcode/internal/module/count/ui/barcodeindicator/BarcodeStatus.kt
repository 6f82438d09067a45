// Stand-in for the scanning SDK's status of a barcode in a count, as its indicator shows it: the six
// statuses the indicator's callers name. The priority ranks the statuses of scanned barcodes when one
// barcode stands for its cluster: a barcode not in the list first, then rejected, accepted, recognized.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

internal enum class BarcodeStatus(val priority: Int) {
    Recognized(1),
    UnScanned(0),
    FilteredOut(0),
    Accepted(2),
    Rejected(3),
    NotInList(4),
}

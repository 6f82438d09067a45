// Stand-in for the scanning SDK's settings of a count view that its indicators read: whether the
// statuses are always shown, and the actions on a barcode that is not in the list.
package com.belritra.datacapture.barcode.internal.module.count.ui

import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountNotInListActionSettings

internal class BarcodeCountViewSettings(
    var alwaysShowStatus: Boolean = false,
    val notInListActionSettings: BarcodeCountNotInListActionSettings = BarcodeCountNotInListActionSettings(),
)

// Stand-in for the scanning SDK's state of a count indicator's status icon: a status that the app
// gave the barcode (with the scan session it came from), the default icon, or none.
package com.belritra.datacapture.barcode.internal.module.count.ui.status

import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountStatus

sealed interface StatusIconState

data class CountStatusState(val countStatus: BarcodeCountStatus, val entryId: Int?) : StatusIconState

object DefaultStatus : StatusIconState

object NoneStatus : StatusIconState

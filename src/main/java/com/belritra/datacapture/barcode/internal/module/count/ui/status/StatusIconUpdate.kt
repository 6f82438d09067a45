/*
 * Sets the status icon's image from a status state when invoked. A count status picks the drawable
 * that matches its enum value. The two plain states map to the none and not-available drawables.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.status

import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountStatus

internal class StatusIconUpdate(
    private val statusView: StatusIndicator,
    private val status: StatusIconState
) : () -> Unit {
    override fun invoke() {
        statusView.statusIcon.setImageResource(
            when (status) {
                is CountStatusState -> when (status.countStatus) {
                    BarcodeCountStatus.EXPIRED -> R.drawable.sc_ic_status_expired
                    BarcodeCountStatus.EXPIRING_SOON -> R.drawable.sc_ic_status_expiring_soon
                    BarcodeCountStatus.FRAGILE -> R.drawable.sc_ic_status_fragile
                    BarcodeCountStatus.LOW_STOCK -> R.drawable.sc_ic_status_low_stock
                    BarcodeCountStatus.NONE -> R.drawable.sc_ic_status_none
                    BarcodeCountStatus.NOT_AVAILABLE -> R.drawable.sc_ic_status_not_available
                    BarcodeCountStatus.QUALITY_CHECK -> R.drawable.sc_ic_status_quality_check
                    BarcodeCountStatus.WRONG -> R.drawable.sc_ic_status_wrong
                }

                // DefaultStatus reuses the NONE image, and NoneStatus reuses the NOT_AVAILABLE
                // image.
                DefaultStatus -> R.drawable.sc_ic_status_none
                NoneStatus -> R.drawable.sc_ic_status_not_available
            }
        )
    }
}

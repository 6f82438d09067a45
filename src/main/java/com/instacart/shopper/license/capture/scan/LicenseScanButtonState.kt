/*
 * Describes the scan screen's secondary button: its label, the event a tap sends and whether it
 * shows. ManualEntry and Refund share the same label and differ only in the event.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.license.capture.impl.R

sealed class LicenseScanButtonState(val buttonTextResId: Int, val event: LicenseScanEvent, val visible: Boolean) {
    data class ManualEntry(val _visible: Boolean) : LicenseScanButtonState(
        R.string.is_ageCheck_issueWithScan, LicenseScanEvent.ManualEntryTapped(), _visible
    )

    data class Refund(val _visible: Boolean) : LicenseScanButtonState(
        R.string.is_ageCheck_issueWithScan, LicenseScanEvent.RefundTapped(), _visible
    )
}

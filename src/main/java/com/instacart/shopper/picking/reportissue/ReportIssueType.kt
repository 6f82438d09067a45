/*
 * Lists the report flows, each pairing a button label with a description hint; the VM copies both
 * into state when the screen loads.
 */
package com.instacart.shopper.picking.reportissue

import com.instacart.shopper.picking.utils.R as UtilsR

enum class ReportIssueType(val buttonResId: Int, val hintResId: Int) {
    BATCH_NUDGE(
        buttonResId = R.string.is_contact_care,
        hintResId = R.string.is_reportIssue_hintDefault
    ),
    ALCOHOL_REFUND_REASON(
        buttonResId = UtilsR.string.is_submit,
        hintResId = R.string.is_alcoholRefundReason_descriptionHint
    ),
    NONE(
        buttonResId = UtilsR.string.is_continue,
        hintResId = R.string.is_reportIssue_hintDefault
    )
}

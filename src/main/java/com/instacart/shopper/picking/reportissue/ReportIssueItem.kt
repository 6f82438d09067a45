/*
 * List rows: a checkable reason, or a description input with its hint resource and prefilled text.
 */
package com.instacart.shopper.picking.reportissue

sealed class ReportIssueItem {
    data class Radio(
        val reason: ReportIssueRow,
        val checked: Boolean
    ) : ReportIssueItem()

    data class Description(val inputHintResId: Int, val text: String?) : ReportIssueItem()
}

/*
 * Holds the report-issue screen state and derives what the screen shows from the reasons list, the
 * input hint and the typed description.
 */
package com.instacart.shopper.picking.reportissue

import com.instacart.shopper.picking.utils.R as UtilsR

data class ReportIssueState(
    val reasons: List<ReportIssueItem.Radio> = emptyList(),
    val buttonResId: Int = UtilsR.string.is_continue,
    val inputHintResId: Int = R.string.is_reportIssue_hintDefault,
    val description: String? = null
) {
    /**
     * Only the first checked reason counts: if it is flagged other, a description input follows
     * the radios; otherwise the radios are shown alone.
     */
    val items = reasons.firstOrNull { it.checked }
        ?.let {
            if (it.reason.other) {
                reasons.toMutableList<ReportIssueItem>().also { items ->
                    items += ReportIssueItem.Description(
                        inputHintResId = inputHintResId,
                        text = description
                    )
                }
            } else {
                reasons
            }
        }
        ?: reasons

    val buttonEnabled = reasons.any { it.checked }
}

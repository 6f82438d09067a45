/*
 * Results the flow derives from events: loaded reasons with button and hint resources, typed text,
 * the updated reason list, or a submit outcome.
 */
package com.instacart.shopper.picking.reportissue

sealed class ReportIssueResult {

    data class ScreenLoad(
        val reasons: List<ReportIssueItem.Radio>,
        val buttonResId: Int,
        val inputHintResId: Int
    ) : ReportIssueResult()

    data class TextChanged(val description: String) : ReportIssueResult()

    data class ReasonChecked(val reasons: List<ReportIssueItem.Radio>) : ReportIssueResult()

    data class SubmitForm(val submitResult: ReportIssueSubmitResult) : ReportIssueResult()

    /**
     * Each subclass is a data class, so each compares its own fields instead of using this.
     */
    override fun equals(other: Any?) = javaClass == other?.javaClass
    override fun hashCode() = javaClass.hashCode()
}

/*
 * User and lifecycle events fed into the report-issue flow.
 */
package com.instacart.shopper.picking.reportissue

sealed class ReportIssueEvent {
    class ScreenLoad : ReportIssueEvent()

    class SubmitForm : ReportIssueEvent()

    data class TextChanged(val description: String) : ReportIssueEvent()

    data class ReasonChecked(val item: ReportIssueItem.Radio) : ReportIssueEvent()

    /**
     * Only ScreenLoad and SubmitForm use this; the data classes generate their own field-based
     * equals.
     */
    override fun equals(other: Any?) = javaClass == other?.javaClass
    override fun hashCode() = javaClass.hashCode()
}

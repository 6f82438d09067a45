/*
 * Inputs to the order-issues screen: load content, send a report, add a photo, or begin reporting
 * an issue.
 */
package com.instacart.shopper.order.issues

sealed class OrderIssuesEvent {
    object LoadContentEvent : OrderIssuesEvent()
    data class SendReportEvent(
        val reportData: ReportData
    ) : OrderIssuesEvent()
    object AddPhotoEvent : OrderIssuesEvent()
    data class ReportIssueEvent(
        val issue: ReportViewIssue
    ) : OrderIssuesEvent()
}

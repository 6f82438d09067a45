/*
 * Defines the results produced from order issue events: loaded issues, a selected issue, a submit
 * message and a photo request.
 */
package com.instacart.shopper.order.issues

sealed class OrderIssuesResult {
    data class LoadContentResult(val issues: List<Issue>) : OrderIssuesResult()

    data class ReportIssueResult(val issue: ReportViewIssue) : OrderIssuesResult()

    data class ReportSubmitResult(val message: String) : OrderIssuesResult()

    object AddPhotoResult : OrderIssuesResult()
}

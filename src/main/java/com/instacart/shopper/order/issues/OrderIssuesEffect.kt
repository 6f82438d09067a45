/*
 * One-shot side effects for the screen: open the gallery, show a submit-success message, or start
 * reporting an issue.
 */
package com.instacart.shopper.order.issues

sealed class OrderIssuesEffect {
    object ReportOpenGalleryEffect : OrderIssuesEffect()
    data class ReportSubmitSuccessEffect(val message: String) : OrderIssuesEffect()
    data class ReportIssueEffect(val issue: ReportViewIssue) : OrderIssuesEffect()
}

package com.instacart.shopper.order.issues

/**
 * One row's data. issueDate must be yyyy-MM-dd or binding throws.
 */
data class OrderIssueViewItem(
    val issueTitle: String,
    val issueDate: String, // string in yyyy-MM-dd, parsed into the day of the week for display
    val issueDescription: String?,
    val issueImageUrl: String?, // network image
    // Report section specific details
    val reportTitle: String?, // title of the item-link row
    val reportSubmitURL: String?, // the item-link is enabled only when this is not empty
    val issue: ReportViewIssue?
)

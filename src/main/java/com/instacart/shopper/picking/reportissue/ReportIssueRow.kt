package com.instacart.shopper.picking.reportissue

/**
 * A selectable reason: name keys its row, and label is the text shown beside the radio button.
 */
data class ReportIssueRow(val name: String, val label: String, val other: Boolean)

/*
 * Landing-list model: titled sections, each holding rows keyed by order delivery id, plus
 * empty-state text.
 */
package com.instacart.shopper.reimbursement.api

import java.util.ArrayList

data class ReimbursementLandingList(
    val title: String,
    val header: String,
    val ctaText: String,
    val reimbursementSections: ArrayList<ReimbursementSection>,
    val emptyState: ReimbursementEmptyState
) {
    data class ReimbursementSection(
        val title: String,
        val reimbursementRows: ArrayList<ReimbursementRow>
    ) {
        data class ReimbursementRow(
            val orderDeliveryId: Long,
            val logoUrl: String,
            val leadingText: String,
            val trailingText: String,
            val state: ReimbursementState
        )
    }
}

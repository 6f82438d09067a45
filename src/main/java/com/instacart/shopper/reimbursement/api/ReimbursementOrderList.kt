/*
 * Groups order rows with a title, header, footer and empty state.
 */
package com.instacart.shopper.reimbursement.api

data class ReimbursementOrderList(
        val title: String,
        val header: String,
        val footer: String,
        val orders: ArrayList<ReimbursementOrderRow>,
        val emptyState: ReimbursementEmptyState
)

/*
 * Plain title-and-message pair for an empty state, not Parcelable.
 */
package com.instacart.shopper.reimbursement.api

data class ReimbursementEmptyState(
    val title: String,
    val message: String
)

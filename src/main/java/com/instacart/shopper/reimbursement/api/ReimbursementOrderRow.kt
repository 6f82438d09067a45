/*
 * Describes one order row: a delivery id, logo URL and three texts.
 */
package com.instacart.shopper.reimbursement.api

data class ReimbursementOrderRow(
    val orderDeliveryId: Long,
    val logoUrl: String,
    val leadingText: String,
    val trailingText: String,
    val leadingContentText: String
)

/*
 * Invoice download details kept in state until a destination is chosen.
 */
package com.instacart.shopper.earnings.transactions

data class TransactionInvoiceData(
    val transactionId: Long,
    val filename: String,
    val url: String
)

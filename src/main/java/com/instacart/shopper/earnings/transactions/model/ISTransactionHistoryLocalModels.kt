/*
 * Maps status to Status by exact match; unknown or null gives null.
 */
package com.instacart.shopper.earnings.transactions.model

fun ISTransactionHistoryListItem.statusVal(): Status? = when(this.status) {
    "processing" -> Status.PROCESSING
    "paid" -> Status.PAID
    "failed" -> Status.FAILED
    else -> null
}

/*
 * Holds processing, paid and failed buckets, each defaulting to an empty, non-loading group.
 */
package com.instacart.shopper.earnings.transactions.model

data class TransactionHistoryGroupView(
    val processing: TransactionHistoryGroup = TransactionHistoryGroup(),
    val paid: TransactionHistoryGroup = TransactionHistoryGroup(),
    val failed: TransactionHistoryGroup = TransactionHistoryGroup()
)

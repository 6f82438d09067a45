/*
 * Status bucket: items keyed by id in insertion order, plus a loading flag.
 */
package com.instacart.shopper.earnings.transactions.model

data class TransactionHistoryGroup(
    val items: LinkedHashMap<Long, ISTransactionHistoryListItem> = LinkedHashMap(),
    val loading: Boolean = false
)

/*
 * Holds the transaction history screen state: the grouped view, and for each status (processing,
 * paid, failed) the last page recorded and whether more pages remain. A null page means none is
 * recorded yet, and hasMore starts true.
 */
package com.instacart.shopper.earnings.transactions

import com.instacart.shopper.earnings.transactions.model.TransactionHistoryGroup
import com.instacart.shopper.earnings.transactions.model.TransactionHistoryGroupView

data class State(
    val group: TransactionHistoryGroupView = TransactionHistoryGroupView(),
    val lastProcessingPage: Int? = null,
    val hasMoreProcessingPages: Boolean = true,
    val lastPaidPage: Int? = null,
    val hasMorePaidPages: Boolean = true,
    val lastFailedPage: Int? = null,
    val hasMoreFailedPages: Boolean = true,
    val transactionInvoiceData: TransactionInvoiceData? = null,
) {
    companion object {
        // True when an expanded item has no receipt line items yet
        @JvmStatic
        fun hasLoadingDetails(group: TransactionHistoryGroup): Boolean {
            // firstOrNull followed by a null check works like any: it stops at the first match. An
            // empty map gives false. A collapsed item with no lines plus an expanded item with 2
            // lines also gives false.
            return group.items.values.firstOrNull {
                val expanded = it.isExpanded
                expanded && it.receiptLineItems.isNullOrEmpty()
            } != null
        }
    }
}

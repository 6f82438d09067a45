package com.instacart.shopper.earnings.transactions

import com.instacart.shopper.earnings.transactions.model.ISTransactionHistoryListItem
import com.instacart.shopper.earnings.transactions.model.TransactionHistoryGroup

import java.util.LinkedHashMap

private fun TransactionHistoryGroup.updatedExpanded(id: Long, expanded: Boolean): TransactionHistoryGroup {
    // Copies the map so the receiver group is left unchanged.
    val map = LinkedHashMap(items)
    map[id] = map[id]?.copy(isExpanded = expanded)
    return copy(items = map)
}

/**
 * An existing id keeps its position but takes the new item; new ids go last.
 */
fun TransactionHistoryGroup.copyWithItems(items: List<ISTransactionHistoryListItem>): TransactionHistoryGroup =
    TransactionHistoryGroup(
        LinkedHashMap(this.items.plus(items.associateBy { it.id })),
        false
    )

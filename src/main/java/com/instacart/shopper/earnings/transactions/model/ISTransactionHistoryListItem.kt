/*
 * Holds one row of the transaction history list: display strings, payout flags, grouped receipt
 * line items, footers, and a raw status string that statusVal maps to Status.
 */
package com.instacart.shopper.earnings.transactions.model

import com.instacart.shopper.earnings.endpoint.models.EarningsSection
import com.instacart.shopper.earnings.endpoint.models.ISEarningsLineItem

data class ISTransactionHistoryListItem(
    val id: Long,
    val date: String,
    val amount: String,
    val isInstantPayout: Boolean,
    val destination: String?,
    val receiptLineItems: List<List<ISEarningsLineItem>>?,
    val isExpanded: Boolean,
    val footers: List<EarningsSection.RichTextSectionFooter>,
    val status: String?
)

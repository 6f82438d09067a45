/*
 * Holds a transaction history detail: optional error and message strings, a list of items and an
 * earnings section, each with a default for when its JSON key is absent.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionHistoryDetail(
	@Json(name = "error_message") val errorMessage: String? = null,
	@Json(name = "message") val message: String? = null,
	@Json(name = "items") val items: List<ISTransactionHistoryDetailItem> = emptyList(),
	@Json(name = "transaction_summary_receipt_line_items") val earningsSection: EarningsSection = EarningsSection()
)

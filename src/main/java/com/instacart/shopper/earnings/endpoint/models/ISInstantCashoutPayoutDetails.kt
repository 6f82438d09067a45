/*
 * Holds instant cashout payout data: balance, transfer amount and the earnings section are
 * required, while the card list and both banners may be null; the last two JSON keys differ from
 * their property names.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISInstantCashoutPayoutDetails(
    @Json(name = "balance") val balance: String,
    @Json(name = "transfer_amount") val transferAmount: String,
    @Json(name = "cards") val cards: List<ISDebitCard>?,
    @Json(name = "add_debit_card_banner") val addDebitCardBanner: EarningsBanner?,
    @Json(name = "branchapp_debit_card_application_banner") val applyDebitCardBanner: EarningsDebitCardBanner?,
    @Json(name = "payout_summary_receipt_line_items") val earningsSection: EarningsSection
)

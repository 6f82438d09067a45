/*
 * Holds an earnings balance read through a Moshi-generated adapter, each property bound to the key
 * in its @Json name. currentBalance, cashoutBalance, cashoutEnabled and currentWeekEarning have
 * non-null types, so a read fails when they are absent or null; the banners, error, transactions,
 * summaries and receipt may be null. The banner key fills warningBanner and jurisdiction_receipt
 * fills savableReceipt.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISEarningsBalance(
    @Json(name = "current_balance") val currentBalance: String,
    @Json(name = "banner") val warningBanner: WarningBanner?,
    @Json(name = "peak_pay_banner") val peakPayBanner: EarningsBanner?,
    @Json(name = "coming_soon_banner") val comingSoonBanner: EarningsBanner?,
    @Json(name = "debit_card_banner") val debitCardBanner: EarningsDebitCardBanner?,
    @Json(name = "cashout_balance") val cashoutBalance: String,
    @Json(name = "cashout_enabled") val cashoutEnabled: Boolean,
    @Json(name = "error") val error: ISEarningsBalanceError?,
    @Json(name = "recent_transactions") val recentTransactions: List<ISTransaction>?,
    @Json(name = "current_week_earning") val currentWeekEarning: ISWeeklyEarning,
    @Json(name = "current_balance_summary") val currentBalanceSummary: EarningsSection?,
    @Json(name = "additional_summary") val additionalSummary: EarningsSection?,
    @Json(name = "jurisdiction_receipt") val savableReceipt: SavableReceipt?
)

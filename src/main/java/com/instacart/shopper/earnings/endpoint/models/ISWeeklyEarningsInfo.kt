/*
 * Holds one week's earnings decoded from JSON, with each property bound to a snake_case key
 * through @Json. Moshi's generated adapter reads and writes it, and the class can also be
 * Java-serialized. When a key is absent, each property falls back to its default: null for the
 * nullable properties, 0 and "USD" for the deprecated total pair, and the construction time for
 * both dates.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISWeeklyEarningsInfo(
    @Json(name = "daily_earnings") var dailyEarnings: List<ISDailyEarning>? = null,
    @Json(name = "delayed_earnings") var delayedEarnings: List<ISDailyEarning>? = null,

    @Json(name = "end_date") var endDate: Date = Date(),

    @Json(name = "start_date") var startDate: Date = Date(),

    @Json(name = "total_amount_cents") @Deprecated("") var totalAmountCents: Int = 0,

    @Json(name = "total_amount_currency") @Deprecated("") var totalAmountCurrency: String = "USD",

    @Json(name = "total_amount") val totalAmount: String? = null,

    @Json(name = "weekly_summary") var weeklySummary: EarningsSection? = null,

    @Json(name = "details_summary") val detailsSummary: EarningsSection? = null,

    @Json(name = "jurisdiction_receipt") val savableReceipt: SavableReceipt? = null,

    @Json(name = "address_section") val addressSection: EarningsSection? = null,

) : Serializable {
    companion object {
        /**
         * This fixed stream version must stay the same for Java deserialization to accept
         * instances written under it; any other value makes those reads fail with
         * InvalidClassException.
         */
        private const val serialVersionUID: Long = 7904272954830237574L
    }
}

/*
 * Names the payment methods read from JSON; Moshi maps each constant to its Json string, so "none"
 * becomes SKIP.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.Json

enum class PaymentMethod {
    @Json(name = "credit") CREDIT,
    @Json(name = "virtual_credit") VIRTUAL_CREDIT,
    @Json(name = "debit") DEBIT,
    @Json(name = "credit_or_debit") CREDIT_OR_DEBIT,
    @Json(name = "none") SKIP,
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "mixed") MIXED
}

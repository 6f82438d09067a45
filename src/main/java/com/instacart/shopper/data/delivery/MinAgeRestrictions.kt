/*
 * Holds the minimum ages for alcohol, tobacco and restricted OTC items. The adapter requires all
 * three as JSON integers.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinAgeRestrictions(
    @JvmField @Json(name = "alcohol") val alcohol: Int,
    @JvmField @Json(name = "tobacco") val tobacco: Int,
    @JvmField @Json(name = "restricted_otc") val restrictedOtc: Int,
)

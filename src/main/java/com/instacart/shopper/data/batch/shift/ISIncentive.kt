/*
 * Serializable money amount held as whole cents plus a currency string, both read from JSON keys
 * of the same names.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISIncentive(
    @Json(name = "cents") val cents: Long,
    @Json(name = "currency") val currency: String
) : Serializable

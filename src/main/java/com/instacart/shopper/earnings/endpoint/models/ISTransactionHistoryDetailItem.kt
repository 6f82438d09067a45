/*
 * Pairs a required name string with a required value string, each read from the JSON key of the
 * same name.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Deprecated("")
@JsonClass(generateAdapter = true)
data class ISTransactionHistoryDetailItem(
        @Json(name = "name") val name: String,
        @Json(name = "value") val value: String
)

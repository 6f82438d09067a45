/*
 * Holds one named earnings component with its value strings and description lines; every property
 * has a default used when its JSON key is absent.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISEarningsComponent(
        @Json(name = "name") val name: String = "",
        @Json(name = "value") val value: String = "",
        @Json(name = "original_value") val originalValue: String = "",
        @Json(name = "descriptions") val descriptions: List<String> = emptyList()
)

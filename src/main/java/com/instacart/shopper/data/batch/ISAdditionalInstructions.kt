/*
 * Holds an optional title and description for additional instructions, both defaulting to null,
 * and supports Java serialization.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISAdditionalInstructions(
        @Json(name = "title") val title: String? = null,
        @Json(name = "description") val description: String? = null
): Serializable

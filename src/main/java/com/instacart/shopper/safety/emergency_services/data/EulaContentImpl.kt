/*
 * Moshi model for EULA content; each field defaults to an empty string when absent.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EulaContentImpl(
    @Json(name = "title") override val title: String = "",
    @Json(name = "content") override val content: String = ""
) : EulaContent

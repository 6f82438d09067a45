/*
 * Holds the meta block of a backend response, mapped from snake_case JSON keys, with defaults for
 * any key that is missing.
 */
package com.instacart.shopper.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JvmOverloads lets Java callers omit trailing arguments.
 */
@JsonClass(generateAdapter = true)
data class ISMeta @JvmOverloads constructor(
    // Raw HTTP status
    @Json(name = "code") var code: Int? = 0,

    @Json(name = "error_type") val errorType: String? = "",

    @Json(name = "error_title") val errorTitle: String? = "",

    @Json(name = "error_message") val errorMessage: String? = "",

    // List of messages
    @Json(name = "errors") val errors: List<String>? = emptyList(),

    @Json(name = "notice") val notice: String? = null
)

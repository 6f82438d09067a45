/*
 * Holds an optional RpcError under the JSON key "error" and a message under "error_message", both
 * null by default.
 */
package com.instacart.shopper.rpc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "error") val error: RpcError? = null,
    @Json(name = "error_message") val errorMessage: String? = null,
)

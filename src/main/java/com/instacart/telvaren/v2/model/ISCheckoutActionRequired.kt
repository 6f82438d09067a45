/*
 * Pairs an optional action type with its data; both default to null when absent.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISCheckoutActionRequired(
    @Json(name = "type") val type: ISCheckoutActionType? = null,
    @Json(name = "data") val data: ISCheckoutActionData? = null
) : Serializable

/*
 * Pairs a required replacement ISItem with a quantity that defaults to 0.0 when absent.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISReplacementChoice(
    @Json(name = "item") val replacement: ISItem,
    @Json(name = "quantity") val qty: Double = 0.0
) : Serializable

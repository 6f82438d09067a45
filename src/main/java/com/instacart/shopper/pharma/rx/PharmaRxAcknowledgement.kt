/*
 * An acknowledgement with three required texts, each read from the JSON key of the same name; none
 * of them may be null.
 */
package com.instacart.shopper.pharma.rx

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmaRxAcknowledgement(
    @Json(name = "title") val title: String,
    @Json(name = "label") val label: String,
    @Json(name = "body") val body: String
)

/*
 * A label and value pair of optional strings, both null unless the JSON supplies them.
 */
package com.instacart.shopper.data.prescription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RxPickingProcessInfo(
    @Json(name = "label") val label: String? = null,
    @Json(name = "value") val value: String? = null
)

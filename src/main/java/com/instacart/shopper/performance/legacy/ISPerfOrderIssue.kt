/*
 * Holds one order issue read from JSON keys such as item_name and color; every field defaults to
 * null, and the fixed serialVersionUID keeps the Java serialized form stable.
 */
package com.instacart.shopper.performance.legacy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISPerfOrderIssue(
    @Json(name = "item_name") val itemName: String? = null,
    @Json(name = "item_image_url") val itemImageUrl: String? = null,
    @Json(name = "category") val category: String? = null,
    @Json(name = "date") val date: Date? = null,
    @Json(name = "color") val hexColor: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -2542988057922400294L
    }
}

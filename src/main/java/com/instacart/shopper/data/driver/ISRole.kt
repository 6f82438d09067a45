/*
 * Holds a role's name and key as JSON-mapped strings, each empty when not supplied.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISRole(
        @Json(name = "name") val name: String = "",
        @Json(name = "key") val key: String = ""
) : Serializable {
    /**
     * Known values for key; the key property itself accepts any string.
     */
    companion object {
        const val TYPE_FULL_SERVICE = "full_service"
        const val TYPE_SHIFT_LEAD = "shift_lead"
        const val TYPE_DELIVERY_ONLY = "delivery_only"
        const val TYPE_PICKER = "picker"
    }
}

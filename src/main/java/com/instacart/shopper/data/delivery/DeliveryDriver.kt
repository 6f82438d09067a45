/*
 * Holds an optional driver name, stored in JSON under "name" and Java-serializable.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeliveryDriver(
    @Json(name = "name") val name: String? = null,
) : Serializable

/*
 * Serializable JSON model that holds only the delegate's optional name, which is null by default.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISCustomerDelegate(
    @Json(name = "name") val name: String? = null
) : Serializable

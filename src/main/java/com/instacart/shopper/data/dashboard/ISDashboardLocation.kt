/*
 * Holds a dashboard location's display address, two address lines and name, each optional with a
 * null default, mapped from snake_case JSON keys and Serializable.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ISDashboardLocation(
    @Json(name = "display_address") var displayAddress: String? = null,
    @Json(name = "first_address_line") var firstAddressLine: String? = null,
    @Json(name = "second_address_line") var secondAddressLine: String? = null,
    @Json(name = "name") var name: String? = null
): Serializable

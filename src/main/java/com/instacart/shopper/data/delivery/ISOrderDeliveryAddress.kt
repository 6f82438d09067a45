/*
 * Holds a delivery address decoded from JSON by a Moshi-generated adapter, with defaults for
 * absent keys, and derives a parsed geographical state from the raw state string.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.data.driver.ISGeographicalState
import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISOrderDeliveryAddress(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "address_type") val addressType: String? = null,
    @Json(name = "lat") @ZeroIfNull val lat: Double = 0.0,
    @Json(name = "lon") @ZeroIfNull  val lon: Double = 0.0,
    @Json(name = "apartment_number") val apartmentNumber: String? = null,
    @Json(name = "street_address") val streetAddress: String? = null,
    @Json(name = "zip_code") val zipCode: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "state") val state: String? = null
) : Serializable {

    /**
     * Not cached: parse runs again on every read. It yields null when state is null, otherwise
     * whatever ISGeographicalState.parse returns.
     */
    val geographicalState: ISGeographicalState?
        get() = state?.let { ISGeographicalState.parse(it) }

    companion object {
        const val RESIDENTIAL_ADDRESS_TYPE = "residential"
        const val BUSINESS_ADDRESS_TYPE = "business"
    }
}

/*
 * Holds optional delivery details decoded from JSON by a Moshi-generated adapter, grouping
 * customer pickup data with driver data. Every field defaults to null, so absent keys stay null.
 * Java serialization of this object also needs each non-null nested value to be Serializable, or
 * it throws NotSerializableException.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISOrderDeliveryProperties(
    @Json(name = "customer_vehicle") val customerVehicle: ISCustomerVehicle? = null,
    @Json(name = "pickup_delegate") val pickupDelegate: ISCustomerDelegate? = null,
    @Json(name = "customer_parking_spot_information") val customerParkingSpotInformation: ISParkingSpotInformation? = null,
    @Json(name = "customer_arrived_at") val customerArrivedAt: Date? = null,
    @Json(name = "delivery_driver") val deliveryDriver: DeliveryDriver? = null,
    @Json(name = "driver_vehicle") val driverVehicle: DriverVehicle? = null,
    @Json(name = "handoff_type") val handoffType: String? = null
): Serializable

/*
 * Holds one store location as parsed from JSON by Moshi, with a default for every field so absent
 * keys still produce an object. Besides address, payment, staging and instruction data, it offers
 * a distance from a given point computed from its own coordinates, and a resolved warehouse id.
 * Equality and hashing use only the location id, so the mutable var fields can change after
 * parsing without affecting identity.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.location.distanceTo
import com.instacart.telvaren.v2.model.ISPickupInstruction
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Because every constructor parameter has a default, the generated adapter can build an instance
 * from a partial payload, such as one with only an id.
 */
@JsonClass(generateAdapter = true)
data class ISWarehouseLocation(
    @Json(name = "active") val active: Boolean = false,
    @Json(name = "alcohol") val alcohol: Boolean = false,
    @Json(name = "bearing") val bearing: Double = 0.0,
    @Json(name = "city") val city: String? = null,
    @Json(name = "warehouse") val warehouse: ISWarehouse? = null,
    @Json(name = "distance") val distance: Double = 0.0,
    @Json(name = "id") val id: Long = 0,
    @Json(name = "latitude") val latitude: Double = 0.0,
    @Json(name = "longitude") val longitude: Double = 0.0,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "warehouse_id") val warehouseId: Long = 0,
    @Json(name = "zip_code") val zipCode: String? = null,
    @Json(name = "zone_id") val zoneId: Long = 0,
    @Json(name = "address") val address: String? = null,
    @Json(name = "short_address") val shortAddress: String? = null,
    @Json(name = "staged_orders_location") val stagedOrdersLocation: String? = null,
    @Json(name = "locker_location") val lockerLocation: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "shoppers_info") val shoppersInfo: String? = null,
    @Json(name = "printers_available") val printersAvailable: Boolean = false,
    @Json(name = "staging_locations") var stagingLocations: Map<ISBagLocation.BagLocationType, List<String>>? = null,
    @Json(name = "alcohol_licenses_details") var alcoholLicensesDetails: List<ISAlcoholLicensesDetail>? = null,
    @Json(name = "bag_fee_rate_cents") var bagFeeRateCents: Int? = null,
    @Json(name = "inventory_area_id")
    @ZeroIfNull
    val inventoryAreaId: Long = 0,
    @Json(name = "payment_method") var paymentMethod: String? = null,
    @Json(name = "staging_area") var stagingArea: StagingArea? = null,
    @Json(name = "show_checkout_card_for_batch_types") var showCheckoutCardForBatchTypes: List<String>? = null,
    @Json(name = "pickup_instructions") val pickupInstructions: List<ISPickupInstruction>? = null,
    @Json(name = "payment_cards_available") val paymentCardsAvailable: Boolean = false,
    @Json(name = "payment_card_description") val paymentCardDescription: String? = null,
    @Json(name = "payment_instructions") val paymentInstructions: String? = null,
    @Json(name = "locale") val locale: String? = null,
    @Json(name = "parking_info") val parkingInfo: WarehouseLocationMetadata? = null,
    @Json(name = "retailer_lmd_config") val retailerLmdConfig: ISRetailerLmdConfig? = null,
    @Json(name = "lmd_pickup_instructions") val lmdPickupInstructions: ISLmdPickupInstructions? = null,
    @Json(name = "tooltip") val tooltip: ISTooltip? = null,
    @Json(name = "bagging_instructions") val baggingInstructions: WarehouseLocationMetadata? = null,
    @Json(name = "checkout_instructions") val checkoutInstructions: CheckoutInstructions? = null,
    @Json(name = "barcode_keep_9th_digit") @FalseIfNull val barcodeKeep9thDigit: Boolean = false,
    @Json(name = "default_map_marker_tooltip") val defaultMapMarkerTooltip: DefaultMapMarkerTooltip? = null,
) : Serializable {
    // Named payment method strings; paymentMethod is a plain nullable String, so nothing here
    // limits it to these values.
    companion object {
        const val PAYMENT_METHOD_DEBIT = "debit"
        const val PAYMENT_METHOD_CREDIT = "credit"
        const val PAYMENT_METHOD_CREDIT_OR_DEBIT = "credit_or_debit"
        const val PAYMENT_METHOD_DIRECT_PAY = "direct_pay"
    }

    // Uses latitude and longitude rather than the distance field; if the coordinates were absent
    // they default to 0.0, so the measurement is taken to the point 0,0.
    fun distanceMeters(latLng: LatLng): Double {
        val warehouseLoc = LatLng(latitude, longitude)
        return latLng.distanceTo(warehouseLoc)
    }

    // Must be Serializable because the enclosing Serializable class keeps an instance in its
    // stagingArea field.
    @JsonClass(generateAdapter = true)
    data class StagingArea(
        @Json(name = "image_url") val imageUrl: String? = null,
        @Json(name = "instructions") val instructions: String? = null
    ) : Serializable

    // Locations are considered equal when their ids match.
    override fun equals(other: Any?): Boolean {
        // This replaces the data class equals, so two locations with different addresses but the
        // same id are equal, and any two locations left at the default id of 0 are equal too.
        return if (other is ISWarehouseLocation) {
            other.id == id
        } else {
            false
        }
    }

    // Matches equals by hashing only id, so changing a var field does not move an instance within
    // a hash-based collection.
    override fun hashCode(): Int = id.hashCode()

    // Prefers the nested warehouse's positive id, then the positive warehouseId field, else null.
    fun warehouseId(): Long? {
        // Examples: nested id 7 with field 42 gives 7; nested id 0 or no warehouse, with field 42,
        // gives 42; no nested warehouse and field 0 gives null, as does any negative value.
        return (warehouse?.id?.takeIf { it > 0 } ?: warehouseId).takeIf { it > 0 }
    }
}

/*
 * Models one state of the omega flow as plain data that Moshi-generated adapters read from JSON
 * and that can travel through Android Parcels. The outer class maps JSON keys onto
 * underscore-prefixed properties and hands them to the OmegaState base class. Its meta is typed as
 * MetaFindDriverCurbside, so callers get vehicle and driver details without casting.
 */
package com.instacart.shopper.omega.state

import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Hands its values to OmegaState in the order id, type, meta, events, screen, which differs from
 * the order they are declared in here; only screen may be null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OmegaStateFindDriverCurbside(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaFindDriverCurbside
) : OmegaState<OmegaStateFindDriverCurbside.MetaFindDriverCurbside>(_id, _type, _meta, _events, _screen), Parcelable {

  /**
   * batchIds and orderDeliveryIds are required by Moshi, so a payload missing either fails to
   * parse, while the work unit ids, vehicle and driver may be null.
   */
  @Parcelize
  @JsonClass(generateAdapter = true)
  data class MetaFindDriverCurbside(
      @Json(name = "batch_ids") override val batchIds: List<Long>,
      @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
      @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>?,
      @Json(name = "driver_vehicle") val driverVehicle: DriverVehicle?,
      @Json(name = "delivery_driver") val deliveryDriver: DeliveryDriver?
  ) : OmegaMeta,
      OmegaMetaWithDeliveries,
      OmegaMetaWithWorkUnits,
      Parcelable {

    /**
     * Both fields are nullable, so an empty vehicle object parses with both values null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class DriverVehicle(
        @Json(name = "parking_spot_number") val parkingSpotNumber: String?,
        @Json(name = "make_model_color") val makeModelColor: String?
    ) : Parcelable

    /**
     * name is non-null, so a driver object without a name fails to parse instead of yielding a
     * null name.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class DeliveryDriver(
        @Json(name = "name") val name: String
    ) : Parcelable
  }
}

/*
 * Holds the drive-to-store Omega state, which a Moshi generated adapter reads from JSON and which
 * Android components pass to each other as a Parcelable; the nested meta class carries the ids and
 * driver details this state needs.
 */
package com.instacart.shopper.omega.state

import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The superclass is always given Screen.Driving, while _screen keeps whatever the JSON held, which
 * may be null; the other four values reach the superclass unchanged.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OmegaStateDriveToStore(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaDriveToStore,
): OmegaState<OmegaStateDriveToStore.MetaDriveToStore>(_id, _type, _meta, _events, OmegaState.Screen.Driving), Parcelable {

    /**
     * Only warehouseLocationId, workUnitIds and driverWaitTimerIntervalSeconds may be null or
     * absent; Moshi's generated adapter rejects a null or missing value for every non-null field.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MetaDriveToStore(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "actual_warehouse_location_id") override val warehouseLocationId: Long?,
        @Json(name = "warehouse_id") override val warehouseId: Long,
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>?,
        @Json(name = "is_runner_to_driver") val isRunnerToDriver: Boolean,
        @Json(name = "driver_wait_timer_interval_seconds") val driverWaitTimerIntervalSeconds: Int?
    ): OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithWorkUnits, Parcelable
}

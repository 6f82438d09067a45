/*
 * Holds one find-staging-area state as an immutable value that Moshi reads from JSON and Android
 * passes through a Parcel. Its five fields go straight to the OmegaState constructor, with meta
 * typed as the nested MetaFindStagingArea.
 */
package com.instacart.shopper.omega.state

import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Each JSON key maps to an underscored property, and OmegaStateFindStagingAreaJsonAdapter reads
 * and writes these same five keys.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OmegaStateFindStagingArea(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaFindStagingArea,
) : OmegaState<OmegaStateFindStagingArea.MetaFindStagingArea>(
    _id,
    _type,
    _meta,
    _events,
    _screen
), Parcelable {

    /**
     * Both id lists are required, while both warehouse ids may be null; the three meta interfaces
     * expose these values to shared code.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MetaFindStagingArea(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "warehouse_location_id") override val warehouseLocationId: Long?,
        @Json(name = "warehouse_id") override val warehouseId: Long?
    ) : Parcelable, OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse
}

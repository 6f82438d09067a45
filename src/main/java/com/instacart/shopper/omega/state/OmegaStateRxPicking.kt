/*
 * Defines the Rx picking state, an OmegaState that Moshi and Parcelable can both handle. The JSON
 * keys id, type, screen, events and meta map to underscore-prefixed properties, which pass
 * straight into the OmegaState constructor. Its nested meta carries batch, delivery, warehouse and
 * work-unit ids under the same five keys that the MetaRxCheckout adapter reads.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OmegaStateRxPicking(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: MetaRxPicking
) : OmegaState<OmegaStateRxPicking.MetaRxPicking>(_id, _type, _meta, _events, _screen) {

    /**
     * Every property has a default, so any key may be absent. workUnitIds is nullable with an
     * empty default, so a missing key gives an empty list while an explicit JSON null gives null.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class MetaRxPicking(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "warehouse_location_id")
        override val warehouseLocationId: Long? = null,
        @Json(name = "warehouse_id")
        override val warehouseId: Long? = null,
        @Json(name = "ordered_work_unit_ids")
        override val workUnitIds: List<Long>? = emptyList()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithWorkUnits
}

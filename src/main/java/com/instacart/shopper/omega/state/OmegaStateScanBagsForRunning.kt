/*
 * Models the state for scanning bags for running as a parcelable data class. Its JSON keys map
 * onto underscore-prefixed properties, which are passed straight to the OmegaState constructor.
 * Screen and events are optional with defaults, while id, type and meta must be given.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OmegaStateScanBagsForRunning(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen? = null,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>> = mapOf(),
    @Json(name = "meta")
    val _meta: MetaScanBagsForRunning
) : OmegaState<OmegaStateScanBagsForRunning.MetaScanBagsForRunning>(_id, _type, _meta, _events, _screen) {

    /**
     * Holds the batch and order-delivery ids for this state; both lists default to empty when a
     * caller does not supply them.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MetaScanBagsForRunning(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long> = emptyList(),
    ) : OmegaMeta, OmegaMetaWithDeliveries
}

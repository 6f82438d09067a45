/*
 * Describes one ultrafast-picking state as an immutable value that Moshi can read from and write
 * to JSON and that Android can pass as a Parcelable. Each JSON key is bound to an underscored
 * property, and those properties go straight to the OmegaState superclass constructor, with events
 * becoming its movesMap. The nested meta type supplies the picking details required by
 * OmegaMetaWithPickingState, and every one of them is nullable except the batch id list.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMetaWithPickingState
import com.instacart.shopper.omega.state.meta.picking.Customer
import com.instacart.shopper.omega.state.meta.picking.PickingItem
import com.instacart.shopper.omega.state.meta.picking.PickingStep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OmegaStateUltrafastPicking(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaUltrafastPicking
) : OmegaState<OmegaStateUltrafastPicking.MetaUltrafastPicking>(
    id = _id,
    type = _type,
    meta = _meta,
    movesMap = _events,
    screen = _screen
) {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MetaUltrafastPicking(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "step") override val step: PickingStep?,
        @Json(name = "customer") override val customer: Customer?,
        @Json(name = "item") override val item: PickingItem?,
        @Json(name = "is_split_order") override val isSplitOrder: Boolean?,
        @Json(name = "order_item_id") override val orderItemId: Long?,
        @Json(name = "location_code") override val locationCode: String?
    ) : OmegaMetaWithPickingState
}

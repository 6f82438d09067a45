/*
 * Holds one JSON- and Parcel-serializable state record with an id, type, optional screen, event
 * lists keyed by move type, and optional meta. The nested meta type carries batch ids. All five
 * values are passed up to the OmegaState constructor.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Each JSON key maps onto an underscore-prefixed property. The constructor forwards them to
 * OmegaState in a different order: id, type, meta, events, screen.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OmegaStateReturnOrdersToHub(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: MetaReturnOrdersToHub?,
) : OmegaState<OmegaStateReturnOrdersToHub.MetaReturnOrdersToHub>(_id, _type, _meta, _events, _screen) {

    /**
     * Omitting batch_ids yields an empty list. The property overrides the batchIds declared by
     * OmegaMeta.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class MetaReturnOrdersToHub(
        @Json(name = "batch_ids") override val batchIds: List<Long> = listOf(),
    ) : OmegaMeta
}

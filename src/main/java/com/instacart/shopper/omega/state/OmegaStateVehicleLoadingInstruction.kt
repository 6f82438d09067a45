/*
 * Declares a parcelable, JSON-mapped state whose id, type, screen, events and meta are handed to
 * the OmegaState constructor in that constructor's own order, with meta typed as
 * MetaVehicleLoadingInstruction.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateVehicleLoadingInstruction.MetaVehicleLoadingInstruction
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OmegaStateVehicleLoadingInstruction(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: MetaVehicleLoadingInstruction
) : OmegaState<OmegaStateVehicleLoadingInstruction.MetaVehicleLoadingInstruction>(_id, _type, _meta, _events, _screen) {

    /**
     * Metadata holding only the batch IDs, read from batch_ids and defaulting to an empty list
     * when that key is absent.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MetaVehicleLoadingInstruction(
        @Json(name = "batch_ids") override val batchIds: List<Long> = listOf(),
    ) : OmegaMeta
}

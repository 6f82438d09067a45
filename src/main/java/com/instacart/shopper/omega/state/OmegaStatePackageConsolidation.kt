/*
 * Declares the package-consolidation Omega state, a data class whose JSON keys map to
 * underscore-prefixed properties. Those properties are handed to the OmegaState base constructor
 * in the order id, type, meta, events, screen, which differs from their declaration order. Both
 * this class and its nested meta class are Parcelable through @Parcelize and get Moshi adapters
 * through @JsonClass.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OmegaStatePackageConsolidation(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: OmegaStatePackageConsolidation.MetaPackageConsolidation
) : OmegaState<OmegaStatePackageConsolidation.MetaPackageConsolidation>(_id, _type, _meta, _events, _screen) {

    /**
     * Both lists default to empty, so callers may leave either out; the overrides fulfil the
     * OmegaMeta and OmegaMetaWithDeliveries interfaces.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class MetaPackageConsolidation(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long> = emptyList()
    ) : OmegaMeta, OmegaMetaWithDeliveries
}

/*
 * Declares the checkout-audit-instructions state as a Parcelable, Moshi-serializable data class
 * whose constructor values are forwarded to the OmegaState base constructor. Its nested meta
 * carries batch, order delivery and work unit id lists, which are read from snake_case JSON keys.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Each underscore-prefixed property is passed to the OmegaState constructor, with events becoming
 * movesMap; the JSON keys are the same names without the underscore.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OmegaStateCheckoutAuditInstructions(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: MetaCheckoutAuditInstructions
) : OmegaState<OmegaStateCheckoutAuditInstructions.MetaCheckoutAuditInstructions>(
    id = _id,
    type = _type,
    movesMap = _events,
    screen = _screen,
    meta = _meta
) {
    /**
     * Every list defaults to empty when its key is missing, and workUnitIds, unlike the other two,
     * may also be null; it is read from the key ordered_work_unit_ids.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MetaCheckoutAuditInstructions(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "ordered_work_unit_ids")
        override val workUnitIds: List<Long>? = emptyList()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits
}

/*
 * Declares the Omega state for the bypass eligibility check as a Moshi- and Parcelize-annotated
 * data class. Its properties are read from the JSON keys id, type, screen, events and meta and are
 * handed straight to the OmegaState superclass. A nested meta type carries the ids and flags for
 * this step.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithTransitionCheck
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The superclass gets the values in the order id, type, meta, events, screen, which differs from
 * the declaration order, so a new parameter must be placed by position in that call.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OmegaStateBypassEligibilityCheck(
    @Json(name = "id")
    val _id: String,

    @Json(name = "type")
    val _type: OmegaState.Type,

    @Json(name = "screen")
    val _screen: OmegaState.Screen?,

    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,

    @Json(name = "meta")
    val _meta: MetaBypassEligibilityCheck
): OmegaState<OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck>(_id, _type, _meta, _events, _screen) {
    /**
     * Of the five meta fields only workUnitIds may be null, and refreshMetaIntervalSeconds is the
     * only one that does not override an interface member.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class MetaBypassEligibilityCheck(
        @Json(name = "batch_ids")
        override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long>,
        @Json(name = "ordered_work_unit_ids")
        override val workUnitIds: List<Long>?,
        @Json(name = "can_transition")
        override val canTransition: Boolean,
        @Json(name = "refresh_meta_interval_seconds")
        val refreshMetaIntervalSeconds: Int
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits, OmegaMetaWithTransitionCheck
}

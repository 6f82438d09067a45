/*
 * Declares the Find Area state as a Parcelable data class with a generated Moshi adapter, passing
 * its id, type, meta, events and screen to the OmegaState constructor. The @Json names map the
 * snake_case keys to the underscored properties.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.instacart.shopper.omega.OmegaState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OmegaStateFindArea(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: OmegaStateFindArea.MetaFindArea
) : OmegaState<OmegaStateFindArea.MetaFindArea>(_id, _type, _meta, _events, _screen) {

    /**
     * Both ids lists default to emptyList(), so a meta object without either key can still be
     * built.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MetaFindArea(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),
        @Json(name = "ordered_work_unit_ids")
        override val workUnitIds: List<Long>? = emptyList()
    ) : OmegaMeta, OmegaMetaWithWorkUnits
}

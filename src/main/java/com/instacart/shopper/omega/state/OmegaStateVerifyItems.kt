/*
 * Holds the JSON and Parcelable model of a verify-items state: id, type, screen, moves keyed by
 * move type, and a meta block. The meta block carries batch ids, screen texts, item categories
 * with their items, a refresh interval and a transition flag. The JSON-named underscore properties
 * are forwarded to the OmegaState base constructor.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithTransitionCheck
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The base class always receives Screen.VerifyItems, and the parsed _screen value is kept here but
 * not forwarded.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OmegaStateVerifyItems(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaVerifyItems
) : OmegaState<OmegaStateVerifyItems.MetaVerifyItems>(
    id = _id,
    type = _type,
    meta = _meta,
    movesMap = _events,
    screen = OmegaState.Screen.VerifyItems
) {
    /**
     * None of these properties has a default, so the generated adapter needs every key present
     * with a non-null value. batchIds and canTransition satisfy the two meta interfaces.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class MetaVerifyItems(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "screen_title") val screenTitle: String,
        @Json(name = "screen_subtitle") val screenSubtitle: String,
        @Json(name = "item_categories") val itemCategories: List<ItemCategory>,
        @Json(name = "primary_button_text") val primaryButtonText: String,
        @Json(name = "refresh_meta_interval_seconds") val refreshMetaIntervalSeconds: Long,
        @Json(name = "can_transition") override val canTransition: Boolean
    ) : OmegaMeta, OmegaMetaWithTransitionCheck {
        /**
         * The defaults let a category with missing keys parse as an empty name, false and an empty
         * item list.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class ItemCategory(
            @Json(name = "name") val name: String = "",
            @Json(name = "has_recalled_items") val hasRecalledItems: Boolean = false,
            @Json(name = "items") val items: List<VerifyItem> = emptyList()
        ) : Parcelable

        /**
         * Any missing image_url, name or subtitle becomes an empty string rather than a parse
         * error.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class VerifyItem(
            @Json(name = "image_url") val imageUrl: String = "",
            @Json(name = "name") val name: String = "",
            @Json(name = "subtitle") val subtitle: String = ""
        ) : Parcelable
    }
}

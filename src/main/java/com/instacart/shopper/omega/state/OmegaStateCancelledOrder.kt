/*
 * Defines the cancelled-order state as a data class that can be read from JSON and written to a
 * Parcel, with a meta object holding the screen text and item list. The constructor forwards id,
 * type, meta and events to OmegaState and passes OmegaState.Screen.OrderCancelled in every case,
 * whatever _screen holds.
 */
package com.instacart.shopper.omega.state

import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OmegaStateCancelledOrder(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: OmegaStateCancelledOrder.MetaCancelledOrder
) : OmegaState<OmegaStateCancelledOrder.MetaCancelledOrder>(
    _id, _type, _meta, _events,
    OmegaState.Screen.OrderCancelled
) {
  /**
   * Every field has a default, so a meta object missing any of them still decodes, with empty
   * strings and empty lists in their place.
   */
  @JsonClass(generateAdapter = true)
  @Parcelize
  data class MetaCancelledOrder(
      @Json(name = "batch_ids")
      override val batchIds: List<Long> = emptyList(),
      @Json(name = "screen_title")
      val screenTitle: String = "",
      @Json(name = "screen_subtitle")
      val screenSubtitle: String = "",
      @Json(name = "items")
      val items: List<Item> = emptyList(),
      @Json(name = "primary_button_text")
      val primaryButtonText: String = ""
  ) : OmegaMeta {

    /**
     * Unlike the meta fields, all three item fields are non-null and have no defaults, so each one
     * must be present in every item.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Item(
        @Json(name = "image_url")
        val imageUrl: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "subtitle")
        val subtitle: String
    ) : Parcelable
  }
}

/*
 * Models one state of the Omega flow as a data class that can be read from JSON and stored in a
 * Parcel. Its five fields are passed straight to the OmegaState base constructor, and a nested
 * meta type carries the batch and order-delivery id lists.
 */
package com.instacart.shopper.omega.state

import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi reads and writes this class through its generated adapter, and the underscored properties
 * map to the plain JSON keys named in each Json annotation.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OmegaStateBypassCheckoutStartBatchCompletion(
  @Json(name = "id")
  val _id: String,
  @Json(name = "type")
  val _type: OmegaState.Type,
  @Json(name = "screen")
  val _screen: OmegaState.Screen?,
  @Json(name = "events")
  val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
  @Json(name = "meta")
  val _meta: MetaBypassCheckoutStartBatchCompletion,
) : OmegaState<OmegaStateBypassCheckoutStartBatchCompletion.MetaBypassCheckoutStartBatchCompletion>(_id, _type, _meta, _events, _screen) {

  /**
   * Both id lists default to empty, so a meta value built without them still holds empty lists.
   */
  @Parcelize
  @JsonClass(generateAdapter = true)
  data class MetaBypassCheckoutStartBatchCompletion(
    @Json(name = "batch_ids")
    override val batchIds: List<Long> = emptyList(),
    @Json(name = "order_delivery_ids")
    override val orderDeliveryIds: List<Long> = emptyList()
  ) : Parcelable, OmegaMeta, OmegaMetaWithDeliveries
}

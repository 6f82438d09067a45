/*
 * Holds one batch card as its JSON keys name it: a batch id and header, an optional store row with
 * a navigation button, a list of delivery rows and an action button label. Every class here is
 * Serializable, so a whole card, nested rows included, can go through Java serialization.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * headerImageUrl and storeRow may be absent or null in JSON; every other parameter is required,
 * and BatchCardViewDataJsonAdapter enforces that when reading.
 */
@JsonClass(generateAdapter = true)
data class BatchCardViewData(
  @Json(name = "batch_id") val batchId: Long,
  @Json(name = "header_title") val headerTitle: String,
  @Json(name = "header_image_url") val headerImageUrl: String?,
  @Json(name = "store_row") val storeRow: StoreRow?,
  @Json(name = "delivery_rows") val deliveryRows: List<DeliveryRow>,
  @Json(name = "action_button_text") val actionButtonText: String
): Serializable {
  @JsonClass(generateAdapter = true)
  data class StoreRow(
    @Json(name = "title") val title: String,
    @Json(name = "name") val name: String,
    @Json(name = "address") val address: String,
    @Json(name = "navigation_button") val navigationButton: NavigationButton
  ) : Serializable {

    @JsonClass(generateAdapter = true)
    data class NavigationButton(
      @Json(name = "button_text") val buttonText: String,
      @Json(name = "address") val address: String
    ) : Serializable
  }

  @JsonClass(generateAdapter = true)
  data class DeliveryRow(
    @Json(name = "id") val id: Long,
    @Json(name = "rank") val rank: Int?,
    @Json(name = "customer_name_title") val customerNameTitle: String,
    @Json(name = "customer_name_value") val customerNameValue: String,
    @Json(name = "due_title") val dueTitle: String,
    @Json(name = "due_value") val dueValue: String
  ) : Serializable
}

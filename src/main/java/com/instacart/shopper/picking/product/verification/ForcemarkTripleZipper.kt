/*
 * Combines the screen details response with the forcemark item data into the Triple that
 * VerifyItemFlow destructures as image-match options, warehouse location id and item data.
 */
package com.instacart.shopper.picking.product.verification

import com.instacart.shopper.picking.forcemark.core.ForcemarkItemData
import com.instacart.shopper.picking.forcemark.core.itemImageMatchOptions
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.ItemImageMatchOptions
import io.reactivex.rxjava3.functions.BiFunction

internal class ForcemarkTripleZipper(private val impl: ProductVerificationProtoImpl)
  : BiFunction<
    GetScreenDetailsResponse,
    ForcemarkItemData,
    Triple<ItemImageMatchOptions, Long, ForcemarkItemData>> {

  override fun apply(
    response: GetScreenDetailsResponse,
    data: ForcemarkItemData
  ): Triple<ItemImageMatchOptions, Long, ForcemarkItemData> {
    // Falls back to the defaults in PollAgainException.defaultConfig when the response has no
    // image-match options for this order delivery.
    val options = response.itemImageMatchOptions(impl.orderDeliveryId)
        ?: PollAgainException.defaultConfig
    // -1L marks a missing warehouse; downstream this value is only passed into analytics events.
    val warehouseLocationId = response.warehouse_data?.warehouse_location_id
        ?: -1L
    return Triple(options, warehouseLocationId, data)
  }
}

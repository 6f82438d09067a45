/*
 * Declares the two suspend RPCs of the item image match service. @WireRpc binds each one to a gRPC
 * path and to the ADAPTER fields that encode its request and decode its response. A caller
 * suspends until the reply has been decoded.
 */
package instacart.fulfillment.public_apis.picking.item_image_match.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface ItemImageMatchServiceApi : Service {
  /**
   * The path and the adapter references are plain strings that are resolved by name. Renaming a
   * message class or its ADAPTER field without also changing these strings breaks the binding.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.picking.item_image_match.v1.ItemImageMatchService/CreateRequest",
    requestAdapter = "instacart.fulfillment.public_apis.picking.item_image_match.v1.CreateRequestRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.picking.item_image_match.v1.CreateRequestResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/picking/item_image_match/v1/item_image_match.proto"
  )
  suspend fun CreateRequest(request: CreateRequestRequest): CreateRequestResponse

  /**
   * Uses the same binding rules as CreateRequest, with its own path and message types.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.picking.item_image_match.v1.ItemImageMatchService/GetStatus",
    requestAdapter = "instacart.fulfillment.public_apis.picking.item_image_match.v1.GetStatusRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.picking.item_image_match.v1.GetStatusResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/picking/item_image_match/v1/item_image_match.proto"
  )
  suspend fun GetStatus(request: GetStatusRequest): GetStatusResponse
}

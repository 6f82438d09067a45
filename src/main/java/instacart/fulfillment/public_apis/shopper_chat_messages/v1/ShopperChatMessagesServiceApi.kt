/*
 * Declares the suspending RPC contract for creating one shopper chat message. The Wire annotation
 * binds the call to its gRPC path and names the adapters that encode the request and decode the
 * response.
 */
package instacart.fulfillment.public_apis.shopper_chat_messages.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface ShopperChatMessagesServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_chat_messages.v1.ShopperChatMessagesService/CreateShopperChatMessage",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_chat_messages.v1.CreateShopperChatMessageRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_chat_messages.v1.CreateShopperChatMessageResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_chat_messages/v1/shopper_chat_messages.proto",
  )
  /**
   * The caller suspends until the remote call returns a response or fails.
   */
  public suspend fun CreateShopperChatMessage(request: CreateShopperChatMessageRequest):
      CreateShopperChatMessageResponse
}

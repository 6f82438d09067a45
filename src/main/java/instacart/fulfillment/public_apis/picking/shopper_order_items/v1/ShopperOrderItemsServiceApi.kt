/*
 * Declares the contract of an RPC service with three calls, each a suspend function that takes one
 * request message and returns one response message. The WireRpc annotation on each method gives
 * the full path, the adapters that encode the request and decode the response, and the .proto
 * source. Any implementer supplies the bodies, and callers must run inside a coroutine.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Shopper order items service API.
 */
public interface ShopperOrderItemsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemsService/AddOrUpdateShopperOrderItem",
    requestAdapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
  )
  /**
   * The path takes the form /package.Service/Method; the adapters named in the annotation must
   * match the parameter and return types, so renaming a message means updating both.
   */
  public suspend fun AddOrUpdateShopperOrderItem(request: AddOrUpdateShopperOrderItemRequest): AddOrUpdateShopperOrderItemResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemsService/BatchGetShopperOrderItems",
    requestAdapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BatchGetShopperOrderItemsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BatchGetShopperOrderItemsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
  )
  /**
   * Takes one batch request and returns one batch response in a single suspended call.
   */
  public suspend fun BatchGetShopperOrderItems(request: BatchGetShopperOrderItemsRequest): BatchGetShopperOrderItemsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemsService/GetReplacementComplianceAction",
    requestAdapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementComplianceActionRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementComplianceActionResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
  )
  /**
   * Uses the same path and adapter pattern as the two calls above.
   */
  public suspend fun GetReplacementComplianceAction(request: GetReplacementComplianceActionRequest): GetReplacementComplianceActionResponse
}

/*
 * Declares the coroutine service contract for five unary RPCs. Two of them create or update a
 * delivery attempt, two create or update a delivery transition, and one fetches an unattended
 * order delivery transition. Each suspend method takes one request message and returns one
 * response message. Its WireRpc annotation binds the method to a gRPC path made of the full
 * service name and the method name. The annotation also names the ProtoAdapters that encode and
 * decode the request and response, and the proto file they are defined in.
 */
package instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Extends Wire's Service type. All five methods suspend, so they must be called from a coroutine
 * or another suspend function.
 */
public interface UnattendedOrderDeliveryTransitionServiceApi : Service {
  /**
   * The path, adapter names and source file are plain strings that the compiler does not check.
   * Renaming a message type or the service without updating them leaves the annotation pointing at
   * a name that no longer exists.
   */
  @WireRpc(path =
      "/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UnattendedOrderDeliveryTransitionService/UpdateOrderDeliveryAttempt",
      requestAdapter =
      "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryAttemptRequest#ADAPTER",
      responseAdapter =
      "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryAttemptResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto")
  /**
   * Sends one UpdateOrderDeliveryAttemptRequest and suspends until the single matching response
   * arrives; there is no streaming in either direction.
   */
  public suspend fun UpdateOrderDeliveryAttempt(request: UpdateOrderDeliveryAttemptRequest):
      UpdateOrderDeliveryAttemptResponse

  @WireRpc(path =
      "/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UnattendedOrderDeliveryTransitionService/CreateOrderDeliveryAttempt",
      requestAdapter =
      "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryAttemptRequest#ADAPTER",
      responseAdapter =
      "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryAttemptResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto")
  /**
   * Has the same single request and single response shape as the update call. Only the final path
   * segment and the two adapter names differ.
   */
  public suspend fun CreateOrderDeliveryAttempt(request: CreateOrderDeliveryAttemptRequest):
      CreateOrderDeliveryAttemptResponse

  @WireRpc(path =
      "/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UnattendedOrderDeliveryTransitionService/CreateOrderDeliveryTransition",
      requestAdapter =
      "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryTransitionRequest#ADAPTER",
      responseAdapter =
      "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryTransitionResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto")
  /**
   * Has the transition counterpart of CreateOrderDeliveryAttempt: a separate path and its own
   * request and response adapters.
   */
  public suspend fun CreateOrderDeliveryTransition(request: CreateOrderDeliveryTransitionRequest):
      CreateOrderDeliveryTransitionResponse

  @WireRpc(path =
      "/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UnattendedOrderDeliveryTransitionService/UpdateOrderDeliveryTransition",
      requestAdapter =
      "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryTransitionRequest#ADAPTER",
      responseAdapter =
      "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryTransitionResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto")
  /**
   * Pairs with CreateOrderDeliveryTransition in the same way that the two attempt calls pair,
   * again with its own path and adapters.
   */
  public suspend fun UpdateOrderDeliveryTransition(request: UpdateOrderDeliveryTransitionRequest):
      UpdateOrderDeliveryTransitionResponse

  @WireRpc(path =
      "/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UnattendedOrderDeliveryTransitionService/GetUnattendedOrderDeliveryTransition",
      requestAdapter =
      "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.GetUnattendedOrderDeliveryTransitionRequest#ADAPTER",
      responseAdapter =
      "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.GetUnattendedOrderDeliveryTransitionResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto")
  /**
   * Is the only method that reads rather than creates or updates. Its path segment and types use
   * the GetUnattended prefix.
   */
  public suspend fun GetUnattendedOrderDeliveryTransition(request:
      GetUnattendedOrderDeliveryTransitionRequest): GetUnattendedOrderDeliveryTransitionResponse
}

/*
 * Declares a suspending service contract with one call, NotifyCustomer. The WireRpc annotation
 * binds it to its call path and names the adapters that encode the request and decode the
 * response.
 */
package instacart.fulfillment.public_apis.unavailable_items.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface UnavailableItemsServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.unavailable_items.v1.UnavailableItemsService/NotifyCustomer",
    requestAdapter =
        "instacart.fulfillment.public_apis.unavailable_items.v1.NotifyCustomerRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.unavailable_items.v1.NotifyCustomerResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/unavailable_items/v1/unavailable_items.proto",
  )
  /**
   * Being suspending, the call must be made from a coroutine. Its request and response types come
   * from the proto source named in the annotation.
   */
  public suspend fun NotifyCustomer(request: NotifyCustomerRequest): NotifyCustomerResponse
}

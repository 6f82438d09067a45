/*
 * Declares the contract for one remote call that takes a GetDeliverySummaryRequest and yields a
 * GetDeliverySummaryResponse, bound by its annotation to a fixed RPC path and to the two message
 * adapters used for the bytes on the wire.
 */
package instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * A service that returns delivery summaries.
 */
public interface GetDeliverySummaryServiceApi : Service {
  /**
   * Get the [GetDeliverySummaryResponse] for a given request.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.GetDeliverySummaryService/GetDeliverySummary",
    requestAdapter = "instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.GetDeliverySummaryRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.GetDeliverySummaryResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/delivery/delivery_order_summary/v1/get_delivery_summary.proto",
  )
  /**
   * A suspending function, so callers must run it from a coroutine; the method name matches the
   * last segment of the annotated path.
   */
  public suspend fun GetDeliverySummary(request: GetDeliverySummaryRequest):
      GetDeliverySummaryResponse
}

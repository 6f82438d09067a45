/*
 * Declares the event-info service as a Wire Service interface with two suspending calls. Each
 * @WireRpc annotation ties a method to its RPC path and names the ADAPTER objects that encode its
 * request and decode its response.
 */
package instacart.fulfillment.public_apis.event_info.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface EventInfoServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.event_info.v1.EventInfoService/GetUnseenEventInfo",
    requestAdapter =
        "instacart.fulfillment.public_apis.event_info.v1.GetUnseenEventInfoRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.event_info.v1.GetUnseenEventInfoResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/event_info/v1/event_info.proto"
  )
  /**
   * Suspends until the remote call returns. The encoding is done by the adapters named in the
   * annotation, not by this method.
   */
  public suspend fun GetUnseenEventInfo(request: GetUnseenEventInfoRequest):
      GetUnseenEventInfoResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.event_info.v1.EventInfoService/GetEventInfoById",
    requestAdapter =
        "instacart.fulfillment.public_apis.event_info.v1.GetEventInfoByIdRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.event_info.v1.GetEventInfoByIdResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/event_info/v1/event_info.proto"
  )
  /**
   * The lookup key is the event_id in the request, and the response carries at most one post-batch
   * card.
   */
  public suspend fun GetEventInfoById(request: GetEventInfoByIdRequest): GetEventInfoByIdResponse
}

/*
 * Declares a single suspending RPC that takes a request with shopper and batch ids and returns
 * driver info. WireRpc binds it to its service path and names the ADAPTERs that encode the request
 * and decode the response, so implementations deal only in message objects.
 */
package instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface FirstPartyDeliveryDriverInfoServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.FirstPartyDeliveryDriverInfoService/GetFirstPartyDeliveryDriverInfo",
    requestAdapter = "instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.GetFirstPartyDeliveryDriverInfoRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.GetFirstPartyDeliveryDriverInfoResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/delivery/first_party_delivery_driver_info/v1/first_party_delivery_driver_info.proto"
  )
  public suspend fun GetFirstPartyDeliveryDriverInfo(request: GetFirstPartyDeliveryDriverInfoRequest): GetFirstPartyDeliveryDriverInfoResponse
}

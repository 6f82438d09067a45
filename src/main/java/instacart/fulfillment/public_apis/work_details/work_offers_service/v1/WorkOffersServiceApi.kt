/*
 * Declares the single RPC of the work offers service as a suspending Wire service method. The
 * annotation binds its gRPC path to the request and response message adapters used to encode and
 * decode each direction.
 */
package instacart.fulfillment.public_apis.work_details.work_offers_service.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface WorkOffersServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.work_details.work_offers_service.v1.WorkOffersService/GetWorkOffers",
    requestAdapter = "instacart.fulfillment.public_apis.work_details.work_offers_service.v1.GetWorkOffersRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.work_details.work_offers_service.v1.GetWorkOffersResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/work_offers_service/v1/work_offers_service.proto",
  )
  public suspend fun GetWorkOffers(request: GetWorkOffersRequest): GetWorkOffersResponse
}

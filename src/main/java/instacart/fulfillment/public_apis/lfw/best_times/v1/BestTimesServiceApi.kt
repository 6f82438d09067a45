/*
 * Declares the two suspend RPCs of the best-times service, each bound by @WireRpc to a request
 * path and the adapters that encode its request and decode its response.
 */
package instacart.fulfillment.public_apis.lfw.best_times.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface BestTimesServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesService/GetBestTimesToShop",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesToShopRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesToShopResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/best_times/v1/best_times.proto"
  )
  /**
   * Takes a request naming one zone and returns that zone's best times to shop.
   */
  public suspend fun GetBestTimesToShop(request: GetBestTimesToShopRequest): GetBestTimesToShopResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesService/GetBestTimesZones",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesZonesRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesZonesResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/best_times/v1/best_times.proto"
  )
  /**
   * Takes a GetBestTimesZonesRequest and suspends until the matching response arrives.
   */
  public suspend fun GetBestTimesZones(request: GetBestTimesZonesRequest): GetBestTimesZonesResponse
}

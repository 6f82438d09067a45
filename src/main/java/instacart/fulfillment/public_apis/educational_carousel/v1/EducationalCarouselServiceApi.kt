/*
 * Declares one suspending RPC that takes a GetEducationalCarouselRequest and returns a
 * GetEducationalCarouselResponse, for both client and server use with Wire's gRPC support.
 */
package instacart.fulfillment.public_apis.educational_carousel.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface EducationalCarouselServiceApi : Service {
  /**
   * The path must match the service and method names on the server exactly, and each adapter
   * string names the ADAPTER for the request or response body.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.educational_carousel.v1.EducationalCarouselService/GetEducationalCarousel",
    requestAdapter = "instacart.fulfillment.public_apis.educational_carousel.v1.GetEducationalCarouselRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.educational_carousel.v1.GetEducationalCarouselResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/educational_carousel/v1/educational_carousel.proto"
  )
  suspend fun GetEducationalCarousel(request: GetEducationalCarouselRequest): GetEducationalCarouselResponse
}

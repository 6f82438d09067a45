/*
 * Declares the lessons RPC as a Wire Service whose single suspending call takes a
 * GetLessonsRequest and returns a GetLessonsResponse, with the annotation naming the gRPC path and
 * the adapter used for each body.
 */
package instacart.fulfillment.public_apis.shopper_metrics.lessons.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface LessonsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.LessonsService/GetLessons",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.GetLessonsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.GetLessonsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_metrics/lessons/v1/lessons.proto",
  )
  public suspend fun GetLessons(request: GetLessonsRequest): GetLessonsResponse
}

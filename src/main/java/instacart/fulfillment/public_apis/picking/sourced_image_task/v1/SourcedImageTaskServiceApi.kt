/*
 * SourcedImageTaskServiceApi declares one suspending RPC that sends a CreatePhotoRequest and
 * returns a CreatePhotoResponse, each encoded by its ADAPTER.
 */
package instacart.fulfillment.public_apis.picking.sourced_image_task.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface SourcedImageTaskServiceApi: Service {
  /**
   * The path names the service and method, and the adapter strings point to the companion ADAPTER
   * fields that encode the request and decode the response.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.picking.sourced_image_task.v1.SourcedImageTaskService/CreatePhoto",
    requestAdapter = "instacart.fulfillment.public_apis.picking.sourced_image_task.v1.CreatePhotoRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.picking.sourced_image_task.v1.CreatePhotoResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/picking/sourced_image_task/v1/sourced_image_task.proto"
  )
  suspend fun CreatePhoto(request: CreatePhotoRequest): CreatePhotoResponse
}

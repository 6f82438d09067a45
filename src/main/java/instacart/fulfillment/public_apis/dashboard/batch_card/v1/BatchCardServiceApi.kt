/*
 * Defines a service contract with one suspending call that takes a GetActiveBatchCardRequest and
 * returns a GetActiveBatchCardResponse.
 */
package instacart.fulfillment.public_apis.dashboard.batch_card.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface BatchCardServiceApi : Service {
  /**
   * The annotation binds the call to its service path and to each message's ADAPTER, so these
   * strings must name the message classes exactly.
   */
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.dashboard.batch_card.v1.BatchCardService/GetActiveBatchCard",
    requestAdapter =
        "instacart.fulfillment.public_apis.dashboard.batch_card.v1.GetActiveBatchCardRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.dashboard.batch_card.v1.GetActiveBatchCardResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/dashboard/batch_card/v1/batch_card.proto"
  )
  public suspend fun GetActiveBatchCard(request: GetActiveBatchCardRequest):
      GetActiveBatchCardResponse

}

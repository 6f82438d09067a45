/*
 * Declares one suspending RPC, RecordMilestones, on a Wire Service. Its annotation ties the call
 * to an RPC path and to the ADAPTER fields that encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.milestones.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface RecordMilestonesServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.milestones.v1.RecordMilestonesService/RecordMilestones",
    requestAdapter = "instacart.fulfillment.public_apis.milestones.v1.RecordMilestonesRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.milestones.v1.RecordMilestonesResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/milestones/v1/record_milestones.proto"
  )
  /**
   * The caller suspends until a RecordMilestonesResponse is available.
   */
  public suspend fun RecordMilestones(request: RecordMilestonesRequest): RecordMilestonesResponse
}

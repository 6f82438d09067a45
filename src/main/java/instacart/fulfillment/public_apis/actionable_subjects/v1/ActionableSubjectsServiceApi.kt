/*
 * Declares the contract for one RPC that takes a ListActionableSubjectsRequest and returns a
 * ListActionableSubjectsResponse. Wire uses the path string to route the suspend call and the two
 * adapter names to encode and decode both messages.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface ActionableSubjectsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.actionable_subjects.v1.ActionableSubjectsService/ListActionableSubjects",
    requestAdapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.ListActionableSubjectsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.ListActionableSubjectsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto",
  )
  public suspend fun ListActionableSubjects(request: ListActionableSubjectsRequest): ListActionableSubjectsResponse
}

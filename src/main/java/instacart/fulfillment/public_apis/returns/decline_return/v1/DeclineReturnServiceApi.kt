/*
 * Declares a suspending service contract with one RPC. It takes an
 * UploadDeclineReturnReasonsRequest and returns an UploadDeclineReturnReasonsResponse. Each
 * message is serialized by the companion ADAPTER that the annotation names.
 */
package instacart.fulfillment.public_apis.returns.decline_return.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface DeclineReturnServiceApi: Service {
    @WireRpc(
        path = "/instacart.fulfillment.public_apis.returns.decline_return.v1.DeclineReturnService/UploadDeclineReturnReasons",
        requestAdapter = "instacart.fulfillment.public_apis.returns.decline_return.v1.UploadDeclineReturnReasonsRequest#ADAPTER",
        responseAdapter = "instacart.fulfillment.public_apis.returns.decline_return.v1.UploadDeclineReturnReasonsResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/returns/decline_return/v1/decline_return.proto",
    )
    /**
     * The annotation's path, adapter names and source file tie this method to the proto
     * definition, so they must stay in step with it.
     */
    suspend fun UploadDeclineReturnReasons(request: UploadDeclineReturnReasonsRequest): UploadDeclineReturnReasonsResponse
}

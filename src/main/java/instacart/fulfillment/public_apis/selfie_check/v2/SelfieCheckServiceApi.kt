/*
 * Declares the selfie check service as two suspending RPCs. Each WireRpc annotation binds its RPC
 * to a request path and to the ADAPTER fields that convert its request and response to bytes.
 * SelfieCheckReceived takes a SelfieCheckReceivedRequest and returns a
 * SelfieCheckReceivedResponse, both defined in this package.
 */
package instacart.fulfillment.public_apis.selfie_check.v2

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface SelfieCheckServiceApi : Service {
    /**
     * The adapters are named by string, so renaming a message class or its ADAPTER field means
     * updating these names as well.
     */
    @WireRpc(
        path = "/instacart.fulfillment.public_apis.selfie_check.v2.SelfieCheckService/GetTriggerSelfieCheck",
        requestAdapter =
            "instacart.fulfillment.public_apis.selfie_check.v2.GetTriggerSelfieCheckRequest#ADAPTER",
        responseAdapter =
            "instacart.fulfillment.public_apis.selfie_check.v2.GetTriggerSelfieCheckResponse#ADAPTER",
        sourceFile =
            "instacart/fulfillment/public_apis/selfie_check/v2/selfie_check.proto"
    )
    public suspend fun GetTriggerSelfieCheck(request: GetTriggerSelfieCheckRequest):
            GetTriggerSelfieCheckResponse

    @WireRpc(
        path = "/instacart.fulfillment.public_apis.selfie_check.v2.SelfieCheckService/SelfieCheckReceived",
        requestAdapter =
            "instacart.fulfillment.public_apis.selfie_check.v2.SelfieCheckReceivedRequest#ADAPTER",
        responseAdapter =
            "instacart.fulfillment.public_apis.selfie_check.v2.SelfieCheckReceivedResponse#ADAPTER",
        sourceFile =
            "instacart/fulfillment/public_apis/selfie_check/v2/selfie_check.proto"
    )
    public suspend fun SelfieCheckReceived(request: SelfieCheckReceivedRequest):
            SelfieCheckReceivedResponse
}

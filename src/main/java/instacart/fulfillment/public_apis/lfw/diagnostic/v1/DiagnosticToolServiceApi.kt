/*
 * Declares the two suspending calls of the diagnostic tool service. Each WireRpc annotation ties a
 * method to its gRPC path, to the ADAPTER used to encode the request and to the ADAPTER used to
 * decode the response.
 */
package instacart.fulfillment.public_apis.lfw.diagnostic.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * The API for fetching diagnostic check info.
 */
interface DiagnosticToolServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.lfw.diagnostic.v1.DiagnosticToolService/GetDiagnosticTool",
    requestAdapter =
        "instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDiagnosticToolRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDiagnosticToolResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/lfw/diagnostic/v1/diagnostic_tool.proto"
  )
  /**
   * Suspends until the GetDiagnosticToolResponse for the given request is available.
   */
  suspend fun GetDiagnosticTool(request: GetDiagnosticToolRequest): GetDiagnosticToolResponse

  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.lfw.diagnostic.v1.DiagnosticToolService/GetDeviceStatusConfig",
    requestAdapter =
        "instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDeviceStatusConfigRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDeviceStatusConfigResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/lfw/diagnostic/v1/diagnostic_tool.proto"
  )
  /**
   * Its path shares the service prefix with GetDiagnosticTool and differs only in the final method
   * segment, so that segment alone distinguishes the two calls.
   */
  suspend fun GetDeviceStatusConfig(request: GetDeviceStatusConfigRequest):
      GetDeviceStatusConfigResponse
}

/*
 * Declares a gRPC-style service contract with five suspend methods. Each method takes one request
 * message and returns one response message. A @WireRpc annotation on each method names its request
 * path and the ADAPTER fields used to encode the request and decode the response. The methods
 * share no state and need no call order.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Every path follows "/<package>.GoOnlineService/<MethodName>", so renaming a method here does not
 * change the path it is bound to.
 */
interface GoOnlineServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineService/GetGoOnlineDashboard",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.GetGoOnlineDashboardRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.GetGoOnlineDashboardResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
  )
  /**
   * Being suspend, the call runs inside the caller's coroutine and returns once the response has
   * been decoded through its responseAdapter.
   */
  public suspend fun GetGoOnlineDashboard(request: GetGoOnlineDashboardRequest): GetGoOnlineDashboardResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineService/GetOnlineStatus",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.GetOnlineStatusRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.GetOnlineStatusResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
  )
  public suspend fun GetOnlineStatus(request: GetOnlineStatusRequest): GetOnlineStatusResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineService/GoOffline",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.GoOfflineRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.GoOfflineResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
  )
  /**
   * The request and response types are bound only through the adapter strings in the annotation,
   * so each string must match an existing class's ADAPTER field.
   */
  public suspend fun GoOffline(request: GoOfflineRequest): GoOfflineResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineService/GoOnline",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
  )
  /**
   * The response is decoded by GoOnlineResponse.ADAPTER, whose fields arrive null when the server
   * omits them.
   */
  public suspend fun GoOnline(request: GoOnlineRequest): GoOnlineResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineService/ReportOnlineHeartbeat",
    requestAdapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.ReportOnlineHeartbeatRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.ReportOnlineHeartbeatResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
  )
  /**
   * Like the other four, this is a single request and single response exchange. A heartbeat sent
   * repeatedly means one call per report.
   */
  public suspend fun ReportOnlineHeartbeat(request: ReportOnlineHeartbeatRequest): ReportOnlineHeartbeatResponse
}

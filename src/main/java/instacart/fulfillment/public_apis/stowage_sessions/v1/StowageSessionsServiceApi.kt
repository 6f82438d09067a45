/*
 * Declares the contract for five stowage-session RPCs as suspending functions. Each @WireRpc
 * annotation maps its function to a gRPC method path and to the request and response adapters that
 * encode and decode its messages. Wire finds those adapters by the string after '#', which is the
 * ADAPTER field in each message's companion. If a message class or its adapter is renamed, that
 * string must be renamed with it.
 */
package instacart.fulfillment.public_apis.stowage_sessions.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Every function here suspends, so callers must invoke it from a coroutine or another suspend
 * function. Each takes one request message and returns one response message, so none of these
 * calls streams.
 */
interface StowageSessionsServiceApi : Service {
  /**
   * The path has the gRPC /package.Service/Method form. The other four annotations repeat this
   * pattern and differ only in the method name and the message types.
   */
  @WireRpc(path = "/instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSessionsService/GetStowageSession", requestAdapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.GetStowageSessionRequest#ADAPTER",
      responseAdapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.GetStowageSessionResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto")
  public suspend fun GetStowageSession(request: GetStowageSessionRequest): GetStowageSessionResponse

  @WireRpc(path = "/instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSessionsService/CreateStowageSession", requestAdapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.CreateStowageSessionRequest#ADAPTER",
      responseAdapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.CreateStowageSessionResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto")
  public suspend fun CreateStowageSession(request: CreateStowageSessionRequest): CreateStowageSessionResponse

  @WireRpc(path = "/instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSessionsService/CancelStowageSession", requestAdapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.CancelStowageSessionRequest#ADAPTER",
      responseAdapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.CancelStowageSessionResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto")
  public suspend fun CancelStowageSession(request: CancelStowageSessionRequest): CancelStowageSessionResponse

  @WireRpc(path = "/instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSessionsService/UpdateStowageSession", requestAdapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.UpdateStowageSessionRequest#ADAPTER",
      responseAdapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.UpdateStowageSessionResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto")
  public suspend fun UpdateStowageSession(request: UpdateStowageSessionRequest): UpdateStowageSessionResponse

  @WireRpc(path = "/instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSessionsService/StowItem", requestAdapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.StowItemRequest#ADAPTER",
      responseAdapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.StowItemResponse#ADAPTER",
      sourceFile = "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto")
  public suspend fun StowItem(request: StowItemRequest): StowItemResponse
}

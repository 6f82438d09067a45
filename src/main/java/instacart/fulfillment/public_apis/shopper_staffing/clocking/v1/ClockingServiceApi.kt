/*
 * Declares the three suspend RPCs of a clocking service: fetching the clocking screen, clocking in
 * and clocking out. Each @WireRpc annotation ties a gRPC path to the adapters of its request and
 * response messages, so a Wire client or server can encode and decode calls from this interface
 * alone. Because every method suspends, callers must invoke them from a coroutine.
 */
package instacart.fulfillment.public_apis.shopper_staffing.clocking.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface ClockingServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingService/GetClockingScreen",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.GetClockingScreenRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.GetClockingScreenResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_staffing/clocking/v1/clocking.proto",
  )
  /**
   * The request type declares no fields, so a call carries only the unknown bytes that the request
   * holds.
   */
  public suspend fun GetClockingScreen(request: GetClockingScreenRequest): GetClockingScreenResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingService/ClockIn",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockInRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockInResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_staffing/clocking/v1/clocking.proto",
  )
  public suspend fun ClockIn(request: ClockInRequest): ClockInResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingService/ClockOut",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockOutRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockOutResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_staffing/clocking/v1/clocking.proto",
  )
  public suspend fun ClockOut(request: ClockOutRequest): ClockOutResponse
}

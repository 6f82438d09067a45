/*
 * Declares a service contract of four suspend calls, each taking one protobuf request message and
 * returning one response message. Each @WireRpc annotation binds its method to a gRPC path of the
 * form /package.Service/Method and names, as strings, the ADAPTER fields that encode the request
 * and decode the response. Because these are resolved by name, renaming a message class or its
 * adapter without updating the strings breaks the binding.
 */
package instacart.fulfillment.public_apis.earnings.reimbursements.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface ReimbursementsServiceApi : Service {
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.earnings.reimbursements.v1.ReimbursementsService/GetReimbursementForm",
    requestAdapter =
        "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto",
  )
  /**
   * Callers must run inside a coroutine, and the path must match the server's service and method
   * names exactly, including case.
   */
  public abstract suspend fun GetReimbursementForm(request: GetReimbursementFormRequest):
      GetReimbursementFormResponse

  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.earnings.reimbursements.v1.ReimbursementsService/GetReimbursementLanding",
    requestAdapter =
        "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto",
  )
  public abstract suspend fun GetReimbursementLanding(request: GetReimbursementLandingRequest):
      GetReimbursementLandingResponse

  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.earnings.reimbursements.v1.ReimbursementsService/GetReimbursementOrderList",
    requestAdapter =
        "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementOrderListRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementOrderListResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto",
  )
  public abstract suspend fun GetReimbursementOrderList(request: GetReimbursementOrderListRequest):
      GetReimbursementOrderListResponse

  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.earnings.reimbursements.v1.ReimbursementsService/SubmitReimbursement",
    requestAdapter =
        "instacart.fulfillment.public_apis.earnings.reimbursements.v1.SubmitReimbursementRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.earnings.reimbursements.v1.SubmitReimbursementResponse#ADAPTER",
    sourceFile =
        "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto",
  )
  /**
   * Follows the same binding pattern as the three methods above; a new call needs its own path,
   * request and response adapters and sourceFile in the same form.
   */
  public abstract suspend fun SubmitReimbursement(request: SubmitReimbursementRequest):
      SubmitReimbursementResponse
}

package instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Written in the form of the Wire-generated services beside it; the RPC path follows their
 * pattern and is not known from the code.
 */
public interface BatchAcceptanceSheetDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.BatchAcceptanceSheetDetailsService/GetBatchAcceptanceSheetDetails",
    requestAdapter = "instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.GetBatchAcceptanceSheetDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.GetBatchAcceptanceSheetDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/work_details/batch_acceptance_sheet_details/v2/batch_acceptance_sheet_details.proto",
  )
  public suspend fun GetBatchAcceptanceSheetDetails(request: GetBatchAcceptanceSheetDetailsRequest): GetBatchAcceptanceSheetDetailsResponse
}

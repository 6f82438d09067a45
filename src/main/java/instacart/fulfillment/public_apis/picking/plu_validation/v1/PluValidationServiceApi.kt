/*
 * Declares the client-side RPC for PLU validation: one suspending call that sends a
 * GetPluValidationRequest and resumes with the decoded GetPluValidationResponse.
 */
package instacart.fulfillment.public_apis.picking.plu_validation.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface PluValidationServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.picking.plu_validation.v1.PluValidationService/GetPluValidation",
    requestAdapter = "instacart.fulfillment.public_apis.picking.plu_validation.v1.GetPluValidationRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.picking.plu_validation.v1.GetPluValidationResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/picking/plu_validation/v1/plu_validation.proto"
  )
  /**
   * The annotation's path fixes the method name on the wire, and its two adapters fix how the
   * request and response are serialized.
   */
  public suspend fun GetPluValidation(request: GetPluValidationRequest): GetPluValidationResponse
}

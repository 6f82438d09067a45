/*
 * Declares the two coroutine calls of the shopper survey service, one fetching a survey and one
 * uploading one. Each WireRpc annotation binds a method to its RPC path and names, by string, the
 * ADAPTER fields that encode the request and decode the response. Those message classes and their
 * adapters must therefore keep matching these strings.
 */
package instacart.fulfillment.public_apis.shopper_surveys.v2

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Service for shopper survey-related operations.
 */
interface ShopperSurveysServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurveysService/GetSurvey",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.GetSurveyRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.GetSurveyResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
  )
  suspend fun GetSurvey(request: GetSurveyRequest): GetSurveyResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurveysService/UploadSurvey",
    requestAdapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
  )
  suspend fun UploadSurvey(request: UploadSurveyRequest): UploadSurveyResponse
}

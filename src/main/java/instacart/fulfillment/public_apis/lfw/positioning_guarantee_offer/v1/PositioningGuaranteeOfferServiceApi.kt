/*
 * Declares the coroutine-based RPC contract for a positioning guarantee offer service through
 * Wire, where each suspend method takes one request message and returns one response message. The
 * WireRpc annotation on each method binds it to a gRPC-style path of the form
 * /package.Service/Method and names the adapters that turn its messages into protobuf bytes, so
 * client and server code built on this interface agree on routing and encoding.
 */
package instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * Callers must be in a coroutine because every method suspends, and nothing here orders the three
 * calls relative to one another.
 */
interface PositioningGuaranteeOfferServiceApi : Service {
 @WireRpc(
   path = "/instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.PositioningGuaranteeOfferService/BatchSeenBeyondThreshold",
   requestAdapter = "instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.BatchSeenBeyondThresholdRequest#ADAPTER",
   responseAdapter = "instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.BatchSeenBeyondThresholdResponse#ADAPTER",
   sourceFile = "instacart/fulfillment/public_apis/lfw/positioning_guarantee_offer/v1/positioning_guarantee_offer.proto"
 )
 suspend fun BatchSeenBeyondThreshold(request: BatchSeenBeyondThresholdRequest): BatchSeenBeyondThresholdResponse

 /**
  * The adapter strings point at each message class's companion ADAPTER field, so renaming a
  * message class or that field has to be mirrored here.
  */
 @WireRpc(
   path = "/instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.PositioningGuaranteeOfferService/AcceptGuaranteeOffer",
   requestAdapter = "instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.AcceptGuaranteeOfferRequest#ADAPTER",
   responseAdapter = "instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.AcceptGuaranteeOfferResponse#ADAPTER",
   sourceFile = "instacart/fulfillment/public_apis/lfw/positioning_guarantee_offer/v1/positioning_guarantee_offer.proto"
 )
 suspend fun AcceptGuaranteeOffer(request: AcceptGuaranteeOfferRequest): AcceptGuaranteeOfferResponse

 /**
  * The request carries only a guarantee id and the response declares no fields, so completing the
  * call is the whole result.
  */
 @WireRpc(
   path = "/instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.PositioningGuaranteeOfferService/RejectGuaranteeOffer",
   requestAdapter = "instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.RejectGuaranteeOfferRequest#ADAPTER",
   responseAdapter = "instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.RejectGuaranteeOfferResponse#ADAPTER",
   sourceFile = "instacart/fulfillment/public_apis/lfw/positioning_guarantee_offer/v1/positioning_guarantee_offer.proto"
 )
 suspend fun RejectGuaranteeOffer(request: RejectGuaranteeOfferRequest): RejectGuaranteeOfferResponse
}

/*
 * Declares the three calls of the payment methods screen service as suspend functions on a Wire
 * Service interface. Each @WireRpc binds its method to a gRPC path and to the adapters that encode
 * the request and decode the response.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface PaymentMethodsScreenDetailsServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.earnings.payment_methods.v1.PaymentMethodsScreenDetailsService/GetScreenDetails",
    requestAdapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.GetScreenDetailsRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.GetScreenDetailsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
  )
  /**
   * The path string, not the Kotlin method name, identifies the call to the peer, so renaming this
   * method leaves the wire call unchanged while editing the path breaks it.
   */
  public suspend fun GetScreenDetails(request: GetScreenDetailsRequest): GetScreenDetailsResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.earnings.payment_methods.v1.PaymentMethodsScreenDetailsService/Toggle",
    requestAdapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.ToggleRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.ToggleResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
  )
  /**
   * Suspends until a ToggleResponse is decoded with ToggleResponse.ADAPTER. The request goes out
   * through ToggleRequest.ADAPTER.
   */
  public suspend fun Toggle(request: ToggleRequest): ToggleResponse

  @WireRpc(
    path = "/instacart.fulfillment.public_apis.earnings.payment_methods.v1.PaymentMethodsScreenDetailsService/RemovePaymentMethod",
    requestAdapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.RemovePaymentMethodRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.RemovePaymentMethodResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
  )
  /**
   * Like the other two calls, this one is defined in payment_methods_screen_details.proto, and the
   * adapter class names given here must exist on the classpath.
   */
  public suspend fun RemovePaymentMethod(request: RemovePaymentMethodRequest): RemovePaymentMethodResponse
}

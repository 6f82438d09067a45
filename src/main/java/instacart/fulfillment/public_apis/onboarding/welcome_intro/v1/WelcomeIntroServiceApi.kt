/*
 * Declares GetWelcomeIntro as a suspend call. Its WireRpc annotation ties it to an RPC path and to
 * the ADAPTERs that encode the request and decode the response.
 */
package instacart.fulfillment.public_apis.onboarding.welcome_intro.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface WelcomeIntroServiceApi : Service {
  /**
   * Returns welcome intro content screen.
   */
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.WelcomeIntroService/GetWelcomeIntro",
    requestAdapter = "instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.GetWelcomeIntroRequest#ADAPTER",
    responseAdapter = "instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.GetWelcomeIntroResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/onboarding/welcome_intro/v1/welcome_intro.proto",
  )
  public suspend fun GetWelcomeIntro(request: GetWelcomeIntroRequest): GetWelcomeIntroResponse
}

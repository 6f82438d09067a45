/*
 * Side effects the email-verification screen can request: navigating to a route, or submitting an
 * entered code with its request id.
 */
package com.telvaren.onboarding.ui.emailVerification

import com.instacart.shopper.navigation.Route

sealed class OnboardingVerifyEmailEffect {
  data class NavigateToRoute(val route: Route) : OnboardingVerifyEmailEffect()
  data class SubmitCodeToStep(val requestId: String, val code: String) : OnboardingVerifyEmailEffect()
}

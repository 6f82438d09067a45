/*
 * One-time actions the screen emits for its host to carry out: open a help-center route, move
 * focus to a view by id, or close with a result code.
 */
package com.telvaren.onboarding.ui.updateEmail

import android.app.Activity
import androidx.annotation.IdRes
import com.instacart.shopper.navigation.Route

sealed class OnboardingUpdateEmailEffect {
  data class NavigateToRoute(
    val route: Route.HelpCenter.Screen,
  ) : OnboardingUpdateEmailEffect()

  data class RequestFocus(
    @IdRes val viewId: Int,
  ) : OnboardingUpdateEmailEffect()

  /**
   * Without a given code, the screen closes as cancelled.
   */
  data class CloseScreen(
    val resultCode: Int = Activity.RESULT_CANCELED
  ) : OnboardingUpdateEmailEffect()
}

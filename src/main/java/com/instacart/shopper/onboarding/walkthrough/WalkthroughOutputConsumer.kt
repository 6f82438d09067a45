/*
 * Turns one-shot view model effects into activity actions: a finished effect closes the activity,
 * and an error effect shows the error.
 */
package com.instacart.shopper.onboarding.walkthrough

import com.instacart.shopper.core.errors.showIDSError
import io.reactivex.rxjava3.functions.Consumer

class WalkthroughOutputConsumer(private val activity: WalkthroughActivity) :
  Consumer<WalkthroughEffect> {

  override fun accept(effect: WalkthroughEffect) {
    when (effect) {
      is FinishedEffect -> {
        activity.finish()
      }

      is ErrorEffect -> {
        activity.showIDSError(effect.error)
      }
    }
  }
}

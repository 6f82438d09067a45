/*
 * Hides the loading indicator after a move result when the result's screen equals the helper's
 * current screen and the activity reference still resolves.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.functions.Consumer

internal class MoveInternalOmegaConsumer(
  private val impl: OmegaStateHelperImpl
): Consumer<OmegaTarget> {
  override fun accept(t: OmegaTarget) {
    if(t.screen == impl.screen.value()) {
      impl.activity.get()?.let { activity ->
        impl.loadingWrapper.hideLoading(activity)
      }
    }
  }
}

package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget

import io.reactivex.rxjava3.functions.Consumer

/**
 * Mark the lifecycle as following for each emitted [OmegaTarget].
 */
class OmegaFollowTargetConsumer(
  private val lifecycle: OmegaStateHelperImpl.OmegaStateTransitionerLifecycle
) : Consumer<OmegaTarget> {
  /**
   * Set on every emitted target, not only the first; the follower actions set it back to false.
   */
  override fun accept(target: OmegaTarget) {
    lifecycle.following.accept(true)
  }
}

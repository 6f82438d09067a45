package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.functions.Action

/**
 * Clear the move in flight of [OmegaStateHelperImpl]
 */
class ClearMoveInFlightAction(private val impl: OmegaStateHelperImpl) : Action {
  /**
   * Used with doFinally, so it runs on error, completion and disposal alike.
   */
  override fun run() {
    impl.moveInFlight = null
  }
}

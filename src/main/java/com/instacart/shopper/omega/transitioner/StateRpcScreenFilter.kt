/*
 * Passes every target while the helper has no screen set; once a screen is set, only targets for
 * that screen pass.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.functions.Predicate

internal class StateRpcScreenFilter(
  private val impl: OmegaStateHelperImpl
): Predicate<OmegaTarget> {
  override fun test(t: OmegaTarget): Boolean {
    return impl.screen.isEmpty() || t.screen == impl.screen.value()
  }

}

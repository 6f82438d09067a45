/*
 * Passes only targets whose screen equals the helper's current screen value, read afresh on each
 * test call.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.functions.Predicate

internal class MoveStateScreenPredicate(
  private val impl: OmegaStateHelperImpl
): Predicate<OmegaTarget> {
  override fun test(t: OmegaTarget): Boolean {
    return t.screen == impl.screen.value()
  }

}

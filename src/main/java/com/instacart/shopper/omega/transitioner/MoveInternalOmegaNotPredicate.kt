/*
 * Negates a Boolean, so skipWhile drops false values until the first true arrives.
 */
package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.functions.Predicate

internal object MoveInternalOmegaNotPredicate: Predicate<Boolean> {
  override fun test(t: Boolean): Boolean = !t
}

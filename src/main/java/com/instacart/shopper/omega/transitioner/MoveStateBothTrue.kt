/*
 * Combines two Boolean results with logical AND; MoveStateFlatMap uses it to zip the external and
 * state conditions.
 */
package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.functions.BiFunction

internal object MoveStateBothTrue: BiFunction<Boolean, Boolean, Boolean> {
  override fun apply(t1: Boolean, t2: Boolean): Boolean = t1 && t2
}

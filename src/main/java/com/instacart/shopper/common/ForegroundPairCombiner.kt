/*
 * RxJava BiFunction that pairs any value with a Boolean flag, keeping both unchanged.
 */
package com.instacart.shopper.common

import io.reactivex.rxjava3.functions.BiFunction

internal object ForegroundPairCombiner : BiFunction<Any, Boolean, Pair<Any, Boolean>> {
  override fun apply(t1: Any, t2: Boolean): Pair<Any, Boolean> = Pair(t1, t2)
}

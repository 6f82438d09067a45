/*
 * RxJava predicate passing a pair only when its Boolean second element is true.
 */
package com.instacart.shopper.common

import io.reactivex.rxjava3.functions.Predicate

internal object ForegroundPairFilter : Predicate<Pair<Any, Boolean>> {
  override fun test(pair: Pair<Any, Boolean>): Boolean {
    return pair.second
  }
}

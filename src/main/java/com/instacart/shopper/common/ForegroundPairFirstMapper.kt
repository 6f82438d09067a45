/*
 * RxJava function that drops a pair's Boolean and returns its first element unchanged.
 */
package com.instacart.shopper.common

import io.reactivex.rxjava3.functions.Function

internal object ForegroundPairFirstMapper : Function<Pair<Any, Boolean>, Any> {
  override fun apply(pair: Pair<Any, Boolean>): Any {
    return pair.first
  }
}

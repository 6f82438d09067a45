/*
 * Stateless RxJava Function that wraps a Throwable in ISLce.Error, so onErrorReturn can emit
 * failures as state.
 */
package com.instacart.shopper.schedule.shift

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object ErrorLceMapper : Function<Throwable, Any> {
  override fun apply(it: Throwable): Any {
    return ISLce.Error<Any>(error = it)
  }
}

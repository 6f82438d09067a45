/*
 * Stateless RxJava Function that wraps any value in ISLce.Content, usable directly in map.
 */
package com.instacart.shopper.schedule.shift

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object ContentLceMapper : Function<Any, Any> {
  override fun apply(it: Any): Any {
    return ISLce.Content(it)
  }
}

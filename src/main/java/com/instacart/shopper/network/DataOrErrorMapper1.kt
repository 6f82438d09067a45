/*
 * Adapts dataOrError into an RxJava Function that unwraps a result's payload.
 */
package com.instacart.shopper.network

import io.reactivex.rxjava3.functions.Function

object DataOrErrorMapper1 : Function<ISResult<*>, Any> {
  override fun apply(t: ISResult<*>): Any = dataOrError(t)!!
}

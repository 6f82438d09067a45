/*
 * A second RxJava Function that unwraps a result via dataOrError, throwing on failure.
 */
package com.instacart.shopper.network

import io.reactivex.rxjava3.functions.Function

object DataOrErrorMapper2 : Function<ISResult<*>, Any> {
  override fun apply(t: ISResult<*>): Any = dataOrError(t)!!
}

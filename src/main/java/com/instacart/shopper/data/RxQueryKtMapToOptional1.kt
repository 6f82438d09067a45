/*
 * Singleton RxJava Function that runs an incoming Query for at most one row and wraps the row, or
 * null, in ISOptional.
 */
package com.instacart.shopper.data

import com.instacart.shopper.common.ISOptional
import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.functions.Function

object RxQueryKtMapToOptional1 : Function<Any, ISOptional<Any>> {
  public override fun apply(it: Any): ISOptional<Any> {
    val result = (it as Query<*>).executeAsOneOrNull()
    return ISOptional<Any>(result)
  }
}

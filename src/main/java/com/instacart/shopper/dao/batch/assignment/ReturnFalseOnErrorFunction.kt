/*
 * Maps any Throwable to false, ignoring the error itself.
 */
package com.instacart.shopper.dao.batch.assignment

import io.reactivex.rxjava3.functions.Function

class ReturnFalseOnErrorFunction : Function<Throwable, Boolean> {
  override fun apply(t: Throwable) = false
}

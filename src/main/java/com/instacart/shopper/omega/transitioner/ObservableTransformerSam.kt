/*
 * apply hands the upstream to the wrapped function and returns its source as is, so all behaviour,
 * including threading and errors, comes from that function.
 */
package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

// Adapts a Kotlin function to an ObservableTransformer
internal class ObservableTransformerSam<T : Any, R : Any>(
  private val function: (Observable<T>) -> ObservableSource<R>
): ObservableTransformer<T, R> {
  override fun apply(upstream: Observable<T>): ObservableSource<R> {
    return function.invoke(upstream)
  }
}

/*
 * Turns a Single into a stream of results: an optional loading result first, then the content
 * mapped from the value. If an error mapper is given, a failure becomes its result and the stream
 * completes.
 */
package com.instacart.shopper.mvi

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

fun <T : Any, R : MviResult> Single<T>.asLce(
  loading: R?,
  error: ((Throwable) -> R)?,
  content: (T) -> R
): Observable<R> {
  return map(content).let { o ->
    if (loading == null) {
      o.toObservable()
    } else {
      Observable.concat(Observable.wrap(Observable.just(loading)), o.toObservable())
    }
  }.let { o ->
    when {
      error != null -> o.onErrorReturn(error)
      else -> o
    }
  }
}

package com.instacart.rx.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

import java.util.concurrent.TimeUnit

/**
 * Debounces items that match [predicate] by 250 milliseconds on [scheduler] and passes all other
 * items through without delay.
 */
class DebounceWithPredicatedFunction<T, R : Any>(
    private val predicate: Predicate<R>,
    private val scheduler: Scheduler
) : Function<Observable<R>, Observable<R>> {

  override fun apply(observable: Observable<R>): Observable<R> {
    // The source is subscribed once per branch. A matching item arrives only after 250 ms of
    // quiet, possibly after later non-matching items.
    return Observable.merge(
        observable
            .filter(predicate)
            .debounce(250L, TimeUnit.MILLISECONDS, scheduler),
        observable.filter { !predicate.test(it) })
  }
}

package com.instacart.shopper.ext

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * An empty Maybe yields a Single holding ISOptional built from null.
 */
fun <T : Any> Maybe<T>.toOptionalSingle(): Single<out ISOptional<T>> {
    return map { ISOptional(it ?: throw NullPointerException("value must be non-null")) }
            .defaultIfEmpty(ISOptional<T>(null))
}

/**
 * Drops every value and completes when the source completes.
 */
@Suppress("UNCHECKED_CAST")
fun <R : Any> Observable<*>.toEmpty(): Observable<R> = (this as Observable<Any>).flatMap(ToEmpty) as Observable<R>

/**
 * A mapper that turns each value into an empty Observable, for flatMap and switchMap.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any, R : Any> toEmpty(): Function<T, Observable<R>> = ToEmpty as Function<T, Observable<R>>

/**
 * Keeps only present values and unwraps them.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<ISOptional<T>>.filterNonEmpty(): Observable<T> =
    (this as Observable<ISOptional<out Any>>).filter(IsPresentFilter).map(ValueExtractor) as Observable<T>

/**
 * Resubscribes after [delay] in [unit] on every error, with no retry limit.
 */
fun <T : Any> Observable<T>.retryAfter(delay: Long, unit: TimeUnit, scheduler: Scheduler): Observable<T> =
    retryWhen { errors -> errors.flatMap { Observable.timer(delay, unit, scheduler) } }

fun Completable.retryAfter(delay: Long, unit: TimeUnit, scheduler: Scheduler): Completable =
    retryWhen(RetryAfterFlowable(delay, unit, scheduler))

/**
 * The handler for retryWhen on a Completable, Single or Flowable: every error resubscribes after
 * [delay] in [unit].
 */
fun retryAfter(delay: Long, unit: TimeUnit, scheduler: Scheduler): Function<Flowable<Throwable>, Flowable<Long>> =
    RetryAfterFlowable(delay, unit, scheduler)

/**
 * Emits the value of each subscription to this Single and subscribes again [interval] (in [unit],
 * counted in whole seconds) after each one, until [stopPollOn] holds for a value. An error waits
 * the same way and is retried unless [stopPollOnError] holds for it, which ends the polling with
 * that error.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Single<T>.poll(
    interval: Long,
    unit: TimeUnit,
    stopPollOn: (T) -> Boolean = PollNeverStop1,
    stopPollOnError: (Throwable) -> Boolean = PollNeverStopOnError2,
    scheduler: Scheduler = Schedulers.io()
): Observable<T> =
    toObservable()
        .flatMap(PollStep({ stopPollOn(it as T) }, PollInterval3(unit.toSeconds(interval))))
        .retryWhen(PollRetryOnError(stopPollOnError, scheduler))
        .map { it as T }

/**
 * As above, with the stop condition last so that it can be passed as a trailing lambda.
 */
fun <T : Any> Single<T>.poll(
    interval: Long,
    unit: TimeUnit,
    scheduler: Scheduler,
    stopPollOn: (T) -> Boolean
): Observable<T> = poll(interval, unit, stopPollOn, PollNeverStopOnError5, scheduler)

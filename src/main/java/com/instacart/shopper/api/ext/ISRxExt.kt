package com.instacart.shopper.api.ext

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ext.RetryAfterFlowable
import com.instacart.shopper.ext.RetryAfterMinuteOperator
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapCompletable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Empty optionals are dropped rather than emitted; only present values pass downstream.
 */
inline fun <T : Any> Observable<out ISOptional<out T>>.mapNotNull(): Observable<T> {
    return flatMap { optional ->
        optional.value?.let { Observable.just(it) } ?: Observable.empty<T>()
    }
}

/**
 * Maps each item and drops the items that map to null.
 */
inline fun <T : Any, R : Any> Observable<T>.mapNotNull(crossinline mapper: (T) -> R?): Observable<R> {
    return flatMap { item ->
        mapper(item)?.let { Observable.just(it) } ?: Observable.empty<R>()
    }
}

/**
 * Completable counterpart of the retries below, with a fixed 6 s cap and the default retriable
 * check.
 */
fun Completable.retryExponential(
    retryCount: Int = 7,
    scheduler: Scheduler = Schedulers.computation(),
    enableLogging: Boolean = true
): Completable =
    Completable.fromPublisher(
        this.toObservable<Any>()
            .retryWhen(
                RetryExponentialHandler(
                    delayForBackOffFactor = 2.0,
                    enableLogging = enableLogging,
                    retryCount = retryCount,
                    upperBoundForBackOffInSeconds = 6,
                    scheduler = scheduler
                )
            )
            .toFlowable(BackpressureStrategy.DROP)
    )

/**
 * With the defaults, retry delays run 4, 6, 6, 6, 6, 6, 6 seconds, and the eighth failure reaches
 * the subscriber.
 */
fun <T : Any> Single<T>.retryExponential(
    retryCount: Int = 7,
    upperBoundForBackOffInSeconds: Int = 6,
    enableLogging: Boolean = true,
    scheduler: Scheduler = Schedulers.computation(),
    retriable: ((Throwable) -> Boolean)? = null
): Single<T> = this.toObservable()
    .retryWhen(
        RetryExponentialHandler(
            enableLogging = enableLogging,
            delayForBackOffFactor = 2.0,
            retryCount = retryCount,
            upperBoundForBackOffInSeconds = upperBoundForBackOffInSeconds,
            scheduler = scheduler,
            retriable = retriable
        )
    )
    .firstOrError()


fun <T : Any> Observable<T>.retryExponential(
    retryCount: Int = 7,
    upperBoundForBackOffInSeconds: Int = 6,
    enableLogging: Boolean = true,
    scheduler: Scheduler = Schedulers.computation(),
    retriable: ((Throwable) -> Boolean)? = null,
    retryFactor: Double = 2.0
): Observable<T> = this.retryWhen(
    RetryExponentialHandler(
        delayForBackOffFactor = retryFactor,
        enableLogging = enableLogging,
        retryCount = retryCount,
        upperBoundForBackOffInSeconds = upperBoundForBackOffInSeconds,
        scheduler = scheduler,
        retriable = retriable
    )
)

/**
 * Each error is logged before retryAfter handles it. onError fires only if an error gets past
 * retryAfter.
 */
fun <T : Any> Observable<T>.subscribeIndefinitely(): Disposable {
    return doOnError {
            TimberLogger.e(it)
        }
        .retryWhen(RetryAfterMinuteOperator(Schedulers.io()))
        .subscribeBy(
            onError = {
                TimberLogger.e(it)
            }
        )
}

/**
 * Completable version of the subscribeIndefinitely above, with the same logging and one-minute
 * retryAfter on the io scheduler.
 */
fun Completable.subscribeIndefinitely(): Disposable {
    return doOnError {
            TimberLogger.e(it)
        }
        .retryWhen(RetryAfterFlowable(1, TimeUnit.MINUTES, Schedulers.io()))
        .subscribeBy(onError = { TimberLogger.e(it) })
}

/*
 * Handles screen-load failures: a DeliveryNotFoundException ends the screen with Finish, and any
 * other error is re-raised so the later error mapper can turn it into a result.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object ScreenLoadNotFoundHandler : Function<Throwable, ObservableSource<Result>> {
    override fun apply(error: Throwable): ObservableSource<Result> {
        return when (error) {
            is DeliveryNotFoundException -> Observable.just<Result>(Result.Finish)

            else -> Observable.error<Result>(error)
        }
    }
}

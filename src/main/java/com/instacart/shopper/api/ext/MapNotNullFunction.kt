package com.instacart.shopper.api.ext

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** The flatMap step of [mapNotNull]: the optional's value, or nothing when it is empty. */
class MapNotNullFunction<T : Any> : Function<ISOptional<out T>, ObservableSource<T>> {
    override fun apply(optional: ISOptional<out T>): ObservableSource<T> =
        optional.value?.let { Observable.just(it) } ?: Observable.empty()
}

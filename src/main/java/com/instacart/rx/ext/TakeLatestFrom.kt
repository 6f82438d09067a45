package com.instacart.rx.ext

import io.reactivex.rxjava3.core.Observable

/**
 * On each item of this stream, emits the latest item of [other] instead; items that arrive
 * before [other] has emitted are dropped.
 */
fun <T : Any, U : Any> Observable<T>.takeLatestFrom(other: Observable<U>): Observable<U> =
    withLatestFrom(other) { _, latest -> latest }

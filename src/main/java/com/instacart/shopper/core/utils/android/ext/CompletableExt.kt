package com.instacart.shopper.core.utils.android.ext

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Emits [mapper]'s value once this Completable completes; an error passes through and the
 * mapper is not called.
 */
fun <T : Any> Completable.mapToObservable(mapper: (Completable) -> T): Observable<T> =
    andThen(Observable.fromCallable { mapper(this) })

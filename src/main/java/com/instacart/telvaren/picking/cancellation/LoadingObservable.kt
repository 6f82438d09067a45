package com.instacart.telvaren.picking.cancellation

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable

/**
 * One Loading item with the given packet and progress flag, then completes.
 */
fun <T> loadingObservable(loadingPacket: T? = null, showProgress: Boolean = true): Observable<ISLce<T>> =
    Observable.just(ISLce.Loading(loadingPacket, showProgress))

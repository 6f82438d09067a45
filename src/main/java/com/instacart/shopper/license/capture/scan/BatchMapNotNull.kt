/*
 * Turns an ISOptional that may hold an ISBatch into a stream for flatMap: the batch is emitted
 * once, or the stream completes with no emission when the optional is empty.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class BatchMapNotNull<T : Any, R> : Function<T, ObservableSource<ISBatch>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(batch: T): ObservableSource<ISBatch> {
        // The argument must be an ISOptional whose value is null or an ISBatch; any other type
        // throws ClassCastException here.
        val batchObservable = (batch as ISOptional<*>).value as ISBatch?
        return if (batchObservable != null) {
            Observable.just(batchObservable)
        } else {
            ObservableEmpty.INSTANCE as Observable<ISBatch>
        }
    }
}

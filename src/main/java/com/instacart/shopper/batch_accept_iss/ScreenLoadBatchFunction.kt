/*
 * Adapts the view model's screenLoadResult into an RxJava Function, so a fetched batch can be
 * flatMapped into screen-load results.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ScreenLoadBatchFunction<T : BatchAcceptISSState>(issvm: BatchAcceptISSVM<T>) : Function<ISBatch, ObservableSource<BatchAcceptISSResult>> {

    /**
     * Holds the view model every call uses.
     */
    val issvm = issvm

    override fun apply(batch: ISBatch): ObservableSource<BatchAcceptISSResult> {
        return issvm.screenLoadResult(batch)
    }
}

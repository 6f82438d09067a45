/*
 * Unwraps an optional batch into an Observable of zero or one batch, so a flatMap over it emits
 * nothing while the batch is absent.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class PresentBatchMapper : Function<ISOptional<ISBatch>, Observable<ISBatch>> {
    override fun apply(optBatch: ISOptional<ISBatch>): Observable<ISBatch> {
        // Ignore missing batch data
        return optBatch.value?.let {
            Observable.just(it)
        } ?: Observable.empty()
    }
}

package com.instacart.shopper.batch.acceptance.info.impl

import io.reactivex.rxjava3.core.Observable

internal interface GetBatchInfo {

    operator fun invoke(): Observable<out BatchInfo>

    interface Factory {
        /**
         * Returns the concrete GetBatchInfoImpl rather than the interface; the callback receives
         * the screen events that the use case sends back.
         */
        fun create(events: (BatchInfoEvent) -> Unit): GetBatchInfoImpl
    }
}

package com.instacart.shopper.batch.acceptance.info.impl

internal interface GetBatchInfo {

    interface Factory {
        /**
         * Returns the concrete GetBatchInfoImpl rather than the interface; the callback receives
         * the BatchInfo.
         */
        fun create(callback: (BatchInfo) -> Unit): GetBatchInfoImpl
    }
}

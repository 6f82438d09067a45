package com.instacart.shopper.earnings.batchsummary.usecase

/**
 * GetEarningsBatchSummary use case.
 */
interface GetEarningsBatchSummary {
    /**
     * Factory to instantiate the [DefaultGetEarningsBatchSummary] instance.
     */
    fun interface Factory {
        /**
         * The callback type is unchecked, so any one-argument function is accepted.
         */
        fun create(callback: Function1<*, *>): DefaultGetEarningsBatchSummary
    }
}

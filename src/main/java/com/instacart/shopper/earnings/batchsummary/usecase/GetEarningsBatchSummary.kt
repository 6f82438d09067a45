/*
 * Declares the batch summary use case and a factory producing its default implementation from a
 * callback.
 */
package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary
import io.reactivex.rxjava3.core.Single

/**
 * GetEarningsBatchSummary use case.
 */
interface GetEarningsBatchSummary {
    fun earningsBatchSummary(): Single<EarningsBatchSummary>

    /**
     * Factory to instantiate the [DefaultGetEarningsBatchSummary] instance.
     */
    fun interface Factory {
        // The star-projected Function1 accepts any one-argument function, and the factory returns
        // the concrete default class.
        fun create(callback: Function1<*, *>): DefaultGetEarningsBatchSummary
    }
}

package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.earnings.endpoint.retrofit.EarningsEndpoint
import io.reactivex.rxjava3.core.Scheduler

/**
 * Bundles the id, earnings endpoint and IO scheduler this use case needs.
 */
class DefaultSendThanksForTip(
    val id: Long,
    val earningsEndpoint: EarningsEndpoint,
    val ioScheduler: Scheduler
)

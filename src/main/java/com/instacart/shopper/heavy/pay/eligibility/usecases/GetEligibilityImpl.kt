/*
 * Builds the eligibility load for one batch, bundling the service API, the transformer factory and
 * the dispatcher the load runs on.
 */
package com.instacart.shopper.heavy.pay.eligibility.usecases

import instacart.fulfillment.public_apis.heavy_pay.v1.TrustworthyHeavyPayServiceApi

import com.instacart.shopper.heavy.pay.eligibility.models.Eligibility
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Nothing runs at construction or when invoke is called. The request starts only when the returned
 * Single is subscribed, and it repeats on each subscription.
 */
class GetEligibilityImpl(
  val batchId: Long,
  val ioDispatcher: CoroutineDispatcher,
  val computationScheduler: Scheduler,
  val transformerFactory: GetEligibilityTransformer.Factory,
  val trustWorthyHeavyPayService: TrustworthyHeavyPayServiceApi
) {
  /**
   * Loads the batch's eligibility on each subscription; events raised by its rows go to [events].
   */
  operator fun invoke(events: (HeavyPayEligibilityEvent) -> Unit): Single<Eligibility> =
    Single.defer(GetEligibilityImplSupplier(this, events))
}

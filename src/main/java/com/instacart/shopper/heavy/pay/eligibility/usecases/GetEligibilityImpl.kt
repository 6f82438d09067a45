package com.instacart.shopper.heavy.pay.eligibility.usecases

import instacart.fulfillment.public_apis.heavy_pay.v1.TrustworthyHeavyPayServiceApi

import io.reactivex.rxjava3.core.Scheduler

import kotlinx.coroutines.CoroutineDispatcher

/**
 * batchId selects the batch whose eligibility is requested, and ioDispatcher runs that request.
 */
class GetEligibilityImpl(
  val batchId: Long,
  val ioDispatcher: CoroutineDispatcher,
  val computationScheduler: Scheduler,
  val transformerFactory: GetEligibilityTransformer.Factory,
  val trustWorthyHeavyPayService: TrustworthyHeavyPayServiceApi
)

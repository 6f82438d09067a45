/*
 * Gives Single.defer a fresh source on each subscription by running loadEligibility as a coroutine
 * on the impl's IO dispatcher.
 */
package com.instacart.shopper.heavy.pay.eligibility.usecases

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Supplier

import com.instacart.shopper.heavy.pay.eligibility.models.Eligibility
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent

import kotlinx.coroutines.rx3.rxSingle

internal class GetEligibilityImplSupplier(
  private val impl: GetEligibilityImpl,
  private val function: Function1<HeavyPayEligibilityEvent, Unit>
) : Supplier<SingleSource<Eligibility>> {
  /**
   * rxSingle starts the coroutine only when subscribed and cancels it if the subscriber disposes
   * first.
   */
  public override fun get(): SingleSource<Eligibility> = rxSingle(impl.ioDispatcher) { impl.loadEligibility(function) }
}

package com.instacart.shopper.heavy.pay.eligibility.usecases

import io.reactivex.rxjava3.functions.Supplier

import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent

import kotlinx.coroutines.rx3.rxSingle

internal class GetEligibilityImplSupplier(
  private val impl: GetEligibilityImpl,
  private val function: Function1<HeavyPayEligibilityEvent, Unit>
) : Supplier<Any> {
  /**
   * Returns a new cold Single on each call, so the request runs on ioDispatcher only once
   * something subscribes.
   */
  public override fun get(): Any = rxSingle(impl.ioDispatcher) { impl.loadEligibility(function) }
}

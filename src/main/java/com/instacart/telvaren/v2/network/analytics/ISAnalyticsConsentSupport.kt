/*
 * Tracks whether analytics consent is granted and publishes it as a stream. The relay starts from
 * the initial consent state for the analytics category. setConsent pushes each new value, and
 * subscribers see only changes because repeated equal values are filtered out.
 */
package com.instacart.telvaren.v2.network.analytics

import com.instacart.shopper.consent.support.Consent
import com.instacart.shopper.consent.support.ConsentInitialStateImpl
import com.instacart.shopper.consent.support.ConsentSupport
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

class ISAnalyticsConsentSupport(impl: ConsentInitialStateImpl) : ConsentSupport, ISAnalyticsOptIn {
  @JvmField
  val isOptedIn: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(impl.enabled(Consent.Category.Analytics))

  override fun isOptedIn(): ObservableDistinctUntilChanged<Boolean, Boolean> =
    ObservableDistinctUntilChanged(isOptedIn, Functions.identity<Boolean>(), ObjectHelper.equalsPredicate<Boolean>())

  override fun setConsent(consent: Consent) {
    // CPRA or Quebec consent always opts in; GDPR opts in only if the analytics category was
    // consented.
    val optedIn = when (consent) {
      is Consent.CpraOrQuebecBill64 -> true
      is Consent.Gdpr -> consent.consentedCategories.contains(Consent.Category.Analytics)
    }
    isOptedIn.accept(optedIn)
  }

}

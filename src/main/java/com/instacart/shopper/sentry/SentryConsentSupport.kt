/*
 * Tracks analytics consent as the Sentry on/off flag. A BehaviorRelay, seeded from the initial
 * consent state, holds the current value. setConsent pushes updates, and isEnabled exposes the
 * flag with repeated values suppressed.
 */
package com.instacart.shopper.sentry

import com.instacart.shopper.consent.support.Consent
import com.instacart.shopper.consent.support.ConsentInitialStateImpl
import com.instacart.shopper.consent.support.ConsentSupport
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

class SentryConsentSupport(
    impl: ConsentInitialStateImpl
) : ConsentSupport, SentryToggle {

    private val isEnabled = BehaviorRelay.createDefault(
        impl.enabled(Consent.Category.Analytics)
    )

    override fun isEnabled(): ObservableDistinctUntilChanged<Boolean, Boolean> =
        ObservableDistinctUntilChanged(isEnabled, Functions.identity(), ObjectHelper.equalsPredicate())

    override fun setConsent(consent: Consent) {
        // Under GDPR, Sentry is on only if Analytics is among the consented categories, so
        // consenting only to other categories gives false.
        val isEnabled = when (consent) {
            is Consent.Gdpr -> consent.consentedCategories.contains(Consent.Category.Analytics)
            // Consent is implied for CPRA and Quebec bill 64
            is Consent.CpraOrQuebecBill64 -> true
        }
        this.isEnabled.accept(isEnabled)
    }
}

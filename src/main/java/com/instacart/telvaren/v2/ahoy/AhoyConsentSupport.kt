/*
 * Keeps the analytics consent flag in a behavior relay seeded from the initial consent state. Each
 * consent decision passed to setConsent pushes a new flag into the relay. isEnabled exposes the
 * relay as a stream that skips repeated equal values.
 */
package com.instacart.telvaren.v2.ahoy

import com.instacart.shopper.consent.support.Consent
import com.instacart.shopper.consent.support.ConsentInitialStateImpl
import com.instacart.shopper.consent.support.ConsentSupport
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

class AhoyConsentSupport(impl: ConsentInitialStateImpl) :
    ConsentSupport,
    AhoyToggle {
    private val isEnabled: BehaviorRelay<Boolean>

    init {
        val enabled = impl.enabled(Consent.Category.Analytics)
        isEnabled = BehaviorRelay.createDefault(enabled)
    }

    /**
     * The relay replays its latest value, so a new subscriber first gets the current flag. After
     * that it gets only changes, using the value itself as key and equals for comparison.
     */
    override fun isEnabled(): ObservableDistinctUntilChanged<Boolean, Boolean> =
        ObservableDistinctUntilChanged<Boolean, Boolean>(
            isEnabled,
            Functions.identity(),
            ObjectHelper.equalsPredicate(),
        )

    override fun setConsent(consent: Consent) {
        isEnabled.accept(
            when (consent) {
                is Consent.Gdpr -> consent.consentedCategories.contains(Consent.Category.Analytics)
                is Consent.CpraOrQuebecBill64 -> true
            },
        )
    }
}

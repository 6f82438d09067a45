/*
 * Switches the Braze SDK on or off to match consent. The constructor applies the initial consent
 * state once, and setConsent applies later changes. Each toggle first checks Braze.isDisabled, so
 * the SDK is enabled or disabled only when its state actually changes.
 */
package com.instacart.shopper.braze

import com.braze.Braze
import com.instacart.shopper.consent.support.Consent
import com.instacart.shopper.consent.support.ConsentInitialStateImpl
import com.instacart.shopper.consent.support.ConsentSupport

class BrazeConsentSupport(
    val brazeWrapper: BrazeWrapperImpl,
    s: ConsentInitialStateImpl
) : ConsentSupport {
    init {
        // The initial state is queried with a null argument, and the result decides the SDK state
        // as soon as this object is built.
        val enabled = s.enabled(null)
        val context = brazeWrapper.application
        if (enabled) {
            if (Braze.isDisabled) Braze.enableSdk(context)
        } else {
            if (!Braze.isDisabled) Braze.disableSdk(context)
        }
    }

    override fun setConsent(consent: Consent) {
        val context = brazeWrapper.application
        // CPRA or Quebec consent enables the SDK and GDPR consent disables it. Any other consent
        // type leaves the SDK in its current state.
        when (consent) {
            is Consent.CpraOrQuebecBill64 -> {
                if (Braze.isDisabled) {
                    Braze.enableSdk(context)
                }
            }

            is Consent.Gdpr -> {
                if (!Braze.isDisabled) {
                    Braze.disableSdk(context)
                }
            }

            else -> {}
        }
    }
}

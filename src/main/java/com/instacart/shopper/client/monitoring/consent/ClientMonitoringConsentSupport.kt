/*
 * Receives consent updates for client monitoring through ConsentSupport and branches on the two
 * Consent variants, GDPR and CPRA-or-Quebec-Bill-64, taking no further action for either.
 */
package com.instacart.shopper.client.monitoring.consent

import com.instacart.shopper.consent.support.Consent
import com.instacart.shopper.consent.support.ConsentSupport

class ClientMonitoringConsentSupport : ConsentSupport {

    override fun setConsent(consent: Consent) {
        when (consent) {
            is Consent.Gdpr -> {
                // The analytics consent is checked but not acted upon.
                consent.consentedCategories.contains(Consent.Category.Analytics)
            }
            is Consent.CpraOrQuebecBill64 -> {
                // No-op
            }
        }
    }
}

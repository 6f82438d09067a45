/*
 * Navigation route to the consent screen, passing the consent data as extra
 * selfie_check_consent_data.
 */
package com.instacart.shopper.selfie_checks.consent

import com.instacart.shopper.navigation.Route

data class SelfieCheckConsentRoute(val privacyConsentData: SelfieCheckConsentData) : Route(
    path = "selfie_check_consent",
    extras = buildMap { put("selfie_check_consent_data", privacyConsentData) }
)

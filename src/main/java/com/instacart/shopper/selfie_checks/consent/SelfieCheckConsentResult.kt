/*
 * Outcomes of consent events, matched by name to SelfieCheckConsentEvent, several carrying data
 * their events lack.
 */
package com.instacart.shopper.selfie_checks.consent

import com.instacart.shopper.mvi.MviResult

sealed class SelfieCheckConsentResult : MviResult() {
    /**
     * Holds the consent data, although the LoadScreen event carries none.
     */
    internal data class LoadScreenResult(val data: SelfieCheckConsentData) : SelfieCheckConsentResult()
    internal data object ContinueForIdentityVerificationResult : SelfieCheckConsentResult()
    /**
     * This is the only public result; the others are internal.
     */
    data class ChangeConsentCheckboxResult(val isChecked: Boolean) : SelfieCheckConsentResult()
    internal data object AcceptPrivacyConsentResult : SelfieCheckConsentResult()
    /**
     * Reports whether the consent checkbox check passed.
     */
    internal data class GoBackResult(val isConsentCheckboxPassed: Boolean) : SelfieCheckConsentResult()
}

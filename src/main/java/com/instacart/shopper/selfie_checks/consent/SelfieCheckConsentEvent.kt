/*
 * Inputs to the selfie-check consent screen's MVI flow; the sealed hierarchy lets handlers match
 * every case, and each event has a like-named result.
 */
package com.instacart.shopper.selfie_checks.consent

import com.instacart.shopper.mvi.MviEvent

sealed class SelfieCheckConsentEvent : MviEvent() {
    internal data object LoadScreen : SelfieCheckConsentEvent()
    internal data object ContinueForIdentityVerification : SelfieCheckConsentEvent()
    /**
     * Carries the checkbox's new value instead of asking for a toggle.
     */
    internal data class ChangeConsentCheckbox(val isChecked: Boolean) : SelfieCheckConsentEvent()
    internal data object AcceptPrivacyConsent : SelfieCheckConsentEvent()
    internal data object GoBack : SelfieCheckConsentEvent()
}

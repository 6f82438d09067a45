/*
 * Screen state; every field defaults to null, so null keeps "not yet known" apart from false.
 */
package com.instacart.shopper.selfie_checks.consent

data class SelfieCheckConsentState(
    val isConsentChecked: Boolean? = null,
    val isConsentCheckboxPassed: Boolean? = null,
    val consentSpec: SelfieCheckConsentSpec? = null
)

/*
 * One-off view model effects; the activity finishes cancelled on GoBack and with OK on acceptance.
 */
package com.instacart.shopper.selfie_checks.consent

import com.instacart.shopper.mvi.MviEffect

sealed class SelfieCheckConsentEffect: MviEffect() {
  data object GoBack: SelfieCheckConsentEffect()
  data object AcceptPrivacyConsent: SelfieCheckConsentEffect()
}

/*
 * Consent input handed to the screen through the launch intent: either a privacy consent with its
 * verification data, or selfie check data alone.
 */
package com.instacart.shopper.selfie_checks.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SelfieCheckConsentData : Parcelable {
  @Parcelize
  data class IdentityVerification(
    val privacyConsent: PrivacyConsentData,
    val verification: VerificationData
  ) : SelfieCheckConsentData()

  @Parcelize
  data class SelfieCheckVerification(
    val selfieCheck: SelfieCheckData
  ) : SelfieCheckConsentData()
}

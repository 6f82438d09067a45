/*
 * Groups privacy consent text with the verification data for identity checks.
 */
package com.instacart.shopper.selfie_checks.api

data class IdentityVerificationData(
  val privacyConsent: PrivacyConsentData,
  val verification: VerificationData,
)

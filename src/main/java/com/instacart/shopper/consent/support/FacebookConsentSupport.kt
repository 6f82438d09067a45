/*
 * Sets the Facebook SDK data processing options from consent, passing the same two zero arguments
 * in every case.
 */
package com.instacart.shopper.consent.support

import com.facebook.FacebookSdk

import javax.inject.Inject

class FacebookConsentSupport @Inject constructor(
) : ConsentSupport {

  override fun setConsent(consent: Consent) {
    // GDPR always gets the "LDU" option; the other kind gets it only when shouldOptOut is true.
    when (consent) {
      is Consent.CpraOrQuebecBill64 -> {
        if (consent.shouldOptOut) {
          FacebookSdk.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
        } else {
          FacebookSdk.setDataProcessingOptions(emptyArray(), 0, 0)
        }
      }
      is Consent.Gdpr -> {
        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
      }
    }
  }
}

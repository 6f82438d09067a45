/*
 * Receives each distinct consent value that ConsentManager pushes to injected supports.
 */
package com.instacart.shopper.consent.support

interface ConsentSupport {
  fun setConsent(consent: Consent)
}

/*
 * Turns Branch SDK tracking off or on to match each consent value it is given.
 */
package com.instacart.shopper.consent.support

import io.branch.referral.Branch

import javax.inject.Inject

class BranchConsentSupport @Inject constructor(
  val branchSupport: BranchSupport,
) : ConsentSupport {

  override fun setConsent(consent: Consent) {
    // Any GDPR consent opts out, whatever categories were granted.
    val shouldOptOut = when (consent) {
      is Consent.CpraOrQuebecBill64 -> consent.shouldOptOut
      is Consent.Gdpr -> true
    }

    branchSupport.apply {
      Branch.getInstance().disableTracking(shouldOptOut)
    }
  }
}

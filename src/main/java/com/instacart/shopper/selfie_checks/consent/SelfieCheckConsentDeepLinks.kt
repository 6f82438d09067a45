/*
 * Deep link entry that builds a plain intent for the consent activity with no extras, so the
 * activity's consent data is null.
 */
package com.instacart.shopper.selfie_checks.consent

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object SelfieCheckConsentDeepLinks {
  @ShopperDeepLink
  @JvmStatic
  fun selfieCheckConsent(
    context: Context
  ): Intent {
    return Intent(context, SelfieCheckConsentActivity::class.java)
  }
}

/*
 * Builds the launch intent for a shopper verification deep link by mapping the link's "medium"
 * bundle value onto the verification screen's "default_medium" extra.
 */
package com.instacart.shopper.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.security.verification.VerificationActivity

object SecurityDeepLinks {
  @JvmStatic
  @ShopperDeepLink
  fun verifyShopper(context: Context, bundle: Bundle): Intent {
    return Intent(context, VerificationActivity::class.java).apply {
      // SMS maps to PHONE and EMAIL maps to EMAIL; any other medium, including a missing one,
      // falls back to NONE.
      putExtra("default_medium", when (bundle.getString("medium")) {
        Route.Security.Verify.Medium.SMS.key -> com.instacart.shopper.security.verification.data.Medium.PHONE
        Route.Security.Verify.Medium.EMAIL.key -> com.instacart.shopper.security.verification.data.Medium.EMAIL
        else -> com.instacart.shopper.security.verification.data.Medium.NONE
      })
    }
  }
}

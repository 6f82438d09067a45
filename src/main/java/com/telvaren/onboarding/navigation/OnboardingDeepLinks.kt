/*
 * Builds the Intent that opens the update email screen when the change_email deep link is matched.
 */
package com.telvaren.onboarding.navigation

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.telvaren.onboarding.ui.updateEmail.OnboardingUpdateEmailActivity

object OnboardingDeepLinks {
    @ShopperDeepLink
    @JvmStatic
    fun onboardingChangeEmail(context: Context): Intent =
        Intent(context, OnboardingUpdateEmailActivity::class.java)
}

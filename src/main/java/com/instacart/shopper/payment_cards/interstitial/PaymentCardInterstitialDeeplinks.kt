/*
 * Provides a deep-link entry point that returns a plain intent for
 * PaymentCardInterstitialActivity, with no extras added.
 */
package com.instacart.shopper.payment_cards.interstitial

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object PaymentCardInterstitialDeeplinks {

    @JvmStatic
    @ShopperDeepLink
    fun virtualCardOrientation(context: Context): Intent{
        return Intent(context, PaymentCardInterstitialActivity::class.java)
    }
}

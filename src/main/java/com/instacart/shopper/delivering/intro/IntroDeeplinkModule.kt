/*
 * Declares a deep link handler that builds an explicit Intent opening DeliveryIntroActivity from
 * the given Context.
 */
package com.instacart.shopper.delivering.intro

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object IntroDeeplinkModule {
  @JvmStatic
  @ShopperDeepLink
  fun deliveryIntro(context: Context): Intent {
    return Intent(context, DeliveryIntroActivity::class.java)
  }
}

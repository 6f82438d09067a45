/*
 * Builds the deep-link Intent that opens SplashActivity as the root of a fresh task.
 */
package com.instacart.shopper.splash.screen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object SplashDeeplinkModule {
  @SuppressLint("WrongConstant")
  @ShopperDeepLink
  @JvmStatic
  fun splash(context: Context): Intent {
    return Intent(context, SplashActivity::class.java).apply {
      // CLEAR_TASK works only together with NEW_TASK, and the pair discards the existing task
      // before SplashActivity starts.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
  }
}

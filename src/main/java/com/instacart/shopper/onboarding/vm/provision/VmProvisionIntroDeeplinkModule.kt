/*
 * Deep link entry that returns an explicit Intent for the provision intro activity, built from the
 * context alone.
 */
package com.instacart.shopper.onboarding.vm.provision

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

internal object VmProvisionIntroDeeplinkModule {

  @JvmStatic
  @ShopperDeepLink
  fun vmProvisionIntro(
    context: Context,
  ): Intent {
    return Intent(context, VmProvisionIntroActivity::class.java)
  }
}

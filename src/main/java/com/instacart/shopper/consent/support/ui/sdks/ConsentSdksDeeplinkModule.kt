/*
 * Builds the explicit Intent that opens ConsentSdksActivity for the ShopperDeepLink-annotated
 * `consentSdks` entry point.
 */
package com.instacart.shopper.consent.support.ui.sdks

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object ConsentSdksDeeplinkModule {
  @JvmStatic
  @ShopperDeepLink
  fun consentSdks(context: Context): Intent {
    return Intent(context, ConsentSdksActivity::class.java)
  }
}

/*
 * Deep-link handler that returns a bare intent with no extras, so the activity starts non-blocking
 * with empty presenting values.
 */
package com.instacart.shopper.prevent.location.off

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object PreventLocationOffDeeplinkModule {
  @JvmStatic
  @ShopperDeepLink
  fun preventLocationOff(context: Context): Intent {
    return Intent(context, PreventLocationOffActivity::class.java)
  }
}

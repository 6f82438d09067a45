/*
 * Builds the Intent that launches SystemCheckActivity when the ShopperDeepLink-annotated system
 * check link is opened; the context supplies the package.
 */
package com.instacart.shopper.system.check

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object SystemCheckDeeplinkModule {

  @ShopperDeepLink
  @JvmStatic
  fun systemCheck(context: Context): Intent {
    return Intent(context, SystemCheckActivity::class.java)
  }
}

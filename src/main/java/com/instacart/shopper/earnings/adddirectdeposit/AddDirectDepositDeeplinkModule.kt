/*
 * Maps a deep link marked with ShopperDeepLink to an Intent that opens ISAddDirectDepositActivity.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object AddDirectDepositDeeplinkModule {

  /**
   * JvmStatic exposes this as a static method on the object for Java callers.
   */
  @JvmStatic
  @ShopperDeepLink
  fun addDirectDeposit(context: Context) =
    Intent(context, ISAddDirectDepositActivity::class.java)
}

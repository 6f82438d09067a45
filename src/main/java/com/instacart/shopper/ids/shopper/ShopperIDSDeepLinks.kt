/*
 * Builds the deep link Intent that opens the date input screen.
 */
package com.instacart.shopper.ids.shopper

import android.content.Context
import android.content.Intent

import com.instacart.shopper.ids.shopper.input.DateInputActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object ShopperIDSDeepLinks {

  /**
   * The returned intent is explicit, naming DateInputActivity, and carries no extras or flags.
   */
  @JvmStatic
  @ShopperDeepLink
  fun dateInput(context: Context): Intent {
    return Intent(context, DateInputActivity::class.java)
  }
}

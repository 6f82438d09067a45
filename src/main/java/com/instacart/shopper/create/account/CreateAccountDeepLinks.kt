/*
 * Builds the Intent for the create-account deep link, which opens CreateAccountActivity with no
 * extras; @JvmStatic makes it a static method.
 */
package com.instacart.shopper.create.account

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CreateAccountDeepLinks {
  @ShopperDeepLink
  @JvmStatic
  fun createAccount(
    context: Context
  ): Intent {
    return Intent(context, CreateAccountActivity::class.java)
  }
}

/*
 * Deep link entry that opens the password login screen with a plain intent, so no phone number is
 * prefilled.
 */
package com.instacart.shopper.login.password

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object PasswordLoginDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun passwordLogin(context: Context): Intent = Intent(context, PasswordLoginActivity::class.java)
}

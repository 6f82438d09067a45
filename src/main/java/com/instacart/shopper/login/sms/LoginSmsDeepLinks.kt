/*
 * Exposes a deep-link entry point that builds an explicit Intent opening LoginActivity, with no
 * extras attached.
 */
package com.instacart.shopper.login.sms

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object LoginSmsDeepLinks {

    @ShopperDeepLink
    @JvmStatic
    fun loginSms(context: Context): Intent {
        return Intent(context, LoginActivity::class.java)
    }
}

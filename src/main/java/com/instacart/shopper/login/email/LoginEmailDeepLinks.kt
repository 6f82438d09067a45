/*
 * Builds the explicit Intent that opens LoginEmailActivity, exposed as a static deep link entry
 * taking only a Context.
 */
package com.instacart.shopper.login.email

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

internal object LoginEmailDeepLinks {
    @ShopperDeepLink
    @JvmStatic
    fun emailLogin(context: Context): Intent {
        return Intent(context, LoginEmailActivity::class.java)
    }
}

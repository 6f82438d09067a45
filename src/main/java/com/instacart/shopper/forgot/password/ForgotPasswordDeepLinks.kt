/*
 * Maps the forgot-password deep link to an explicit intent for ForgotPasswordActivity, with no
 * extras or flags added.
 */
package com.instacart.shopper.forgot.password

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ForgotPasswordDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun forgotPassword(context: Context): Intent {
        return Intent(context, ForgotPasswordActivity::class.java)
    }
}

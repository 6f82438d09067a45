/*
 * A deep-link entry that builds a plain intent opening the login landing screen, with no extras or
 * flags.
 */
package com.instacart.shopper.login.landing

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object LoginLandingDeepLinks {

    @JvmStatic
    @ShopperDeepLink
    fun loginLanding(context: Context): Intent = Intent(context, LoginLandingActivity::class.java)
}

/*
 * Builds an explicit Intent that targets SettingsActivity from the given Context, tagged with
 * @ShopperDeepLink; @JvmStatic lets Java call it without the object instance.
 */
package com.instacart.shopper.settings.impl

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object SettingsDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun settings(context: Context) = Intent(context, SettingsActivity::class.java)
}

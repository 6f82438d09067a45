/*
 * Builds the deep link's explicit intent for UnattendedActivity; this method itself adds no
 * extras.
 */
package com.instacart.shopper.delivering.unattended

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object UnattendedDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun unattended(context: Context): Intent = Intent(context, UnattendedActivity::class.java)
}

/*
 * Builds an explicit Intent that opens ISPermissionsActivity, exposed statically as a deep-link
 * target.
 */
package com.instacart.shopper.permissions

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object PermissionsDeeplinks {

    @ShopperDeepLink
    @JvmStatic
    fun permissionScreen(context: Context): Intent {
        return Intent(context, ISPermissionsActivity::class.java)
    }
}

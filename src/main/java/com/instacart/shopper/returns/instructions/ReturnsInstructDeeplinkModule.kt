/*
 * Exposes a deep-link entry that opens the return instructions activity, and @JvmStatic makes the
 * function a static Java method on the object.
 */
package com.instacart.shopper.returns.instructions

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReturnsInstructDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun returnInstructionsActivity(context: Context): Intent {
        return Intent(context, ReturnsInstructionsActivity::class.java)
    }
}

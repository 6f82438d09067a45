/*
 * Deep-link entry points, each building an explicit Intent for one internal tools screen.
 */
package com.instacart.shopper.internaltools

import android.content.Context
import android.content.Intent
import com.instacart.shopper.internaltools.proxyresponses.ResponsesProxyActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object InternalToolsDeeplinks {
    /**
     * JvmStatic makes these real static methods on the object's class, so callers need no
     * INSTANCE.
     */
    @ShopperDeepLink
    @JvmStatic
    fun internalTools(context: Context): Intent {
        return Intent(context, InternalToolsActivity::class.java)
    }

    @ShopperDeepLink
    @JvmStatic
    fun responsesProxy(context: Context): Intent {
        return Intent(context, ResponsesProxyActivity::class.java)
    }
}

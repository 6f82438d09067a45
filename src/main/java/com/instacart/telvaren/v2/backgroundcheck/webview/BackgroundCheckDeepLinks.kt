/*
 * Builds the explicit Intent that opens the background check web screen, exposed as a static
 * shopper deep link.
 */
package com.instacart.telvaren.v2.backgroundcheck.webview

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object BackgroundCheckDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun backgroundCheckWebview(context: Context): Intent = Intent(context, ISBackgroundCheckWebActivity::class.java)
}

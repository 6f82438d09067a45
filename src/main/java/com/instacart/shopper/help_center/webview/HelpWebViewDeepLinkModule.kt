/*
 * Builds the deep-link intent that opens the help web view screen.
 */
package com.instacart.shopper.help_center.webview

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink

object HelpWebViewDeepLinkModule {
    @Keep
    @ShopperDeepLink
    @JvmStatic
    fun openHelpWebView(context: Context): Intent = Intent(context, HelpWebViewActivity::class.java)
}

/*
 * Builds intents that open WebViewActivity for deep links: a bare one, and a privacy-choices one
 * that adds a relative path, the caller's "source" extra and a header flag.
 */
package com.instacart.telvaren.v2.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink

object WebViewDeepLinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun openWebView(context: Context): Intent {
        return Intent(context, WebViewActivity::class.java)
    }

    @JvmStatic
    @Keep
    @ShopperDeepLink
    fun privacyChoices(context: Context, extras: Bundle): Intent {
        return Intent(context, WebViewActivity::class.java)
            .putExtra("relative_shopper_path", "privacy_choices")
            .putExtra("privacy_choices_source", extras.getString("source"))
            .putExtra("include_ahoy_header", true)
    }
}

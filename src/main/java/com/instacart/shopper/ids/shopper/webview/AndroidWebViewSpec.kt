/*
 * Bundles the URL, client and optional setup lambda that AndroidWebView applies to the WebView it
 * creates.
 */
package com.instacart.shopper.ids.shopper.webview

import android.webkit.WebView
import android.webkit.WebViewClient

data class AndroidWebViewSpec(
    val url: String,
    val webViewClient: WebViewClient,
    val configureWebView: (WebView.() -> Unit) = {},
)

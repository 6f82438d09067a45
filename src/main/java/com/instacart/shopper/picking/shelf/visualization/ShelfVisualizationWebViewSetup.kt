/*
 * Prepares a web view for the shelf visualization page by turning on scripts and DOM storage and
 * accepting third-party cookies through the transformer's cookie manager.
 */
package com.instacart.shopper.picking.shelf.visualization

import android.webkit.WebView

internal class ShelfVisualizationWebViewSetup(private val transformer: ShelfVisualizationTransformerImpl) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.settings.javaScriptEnabled = true

        // Enable DOM storage
        webView.settings.domStorageEnabled = true

        // Enable third-party cookies
        transformer.cookieManager.setAcceptThirdPartyCookies(webView, true)
    }
}

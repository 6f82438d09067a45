package com.instacart.shopper.picking.shelf.visualization

import com.instacart.shopper.ids.shopper.webview.AndroidWebViewSpec
import android.webkit.CookieManager
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.picking.shelf.visualization.impl.R

class ShelfVisualizationTransformerImpl(val cookieManager: CookieManager) {
    /**
     * Retry re-emits ScreenLoad through the given listener; the spec keeps no state, so one can be
     * built per error.
     */
    fun transformError(listener: (ShelfVisualizationEvent) -> Unit): ErrorViewSpec {
        return ErrorViewSpec(
            message = ResourceText(R.string.sv_error_message),
            text = ResourceText(R.string.sv_retry),
            onClick = { listener.invoke(ShelfVisualizationEvent.ScreenLoad()) }
        )
    }

    /**
     * The page at url in a web view with scripts, storage and third-party cookies on; its loading
     * and errors are reported through the listener.
     */
    fun transform(url: String, listener: (ShelfVisualizationEvent) -> Unit): AndroidWebViewSpec {
        return AndroidWebViewSpec(
            url = url,
            webViewClient = ShelfVisualizationWebViewClient(listener),
            configureWebView = ShelfVisualizationWebViewSetup(this)
        )
    }
}

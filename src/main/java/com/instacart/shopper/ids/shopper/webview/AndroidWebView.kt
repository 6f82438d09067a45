/*
 * Hosts a WebView in Compose: the factory creates it once, installing the spec's client before the
 * configure lambda so that lambda can adjust it further, and the update block loads spec.url.
 */
package com.instacart.shopper.ids.shopper.webview

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun AndroidWebView(
    spec: AndroidWebViewSpec,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context: Context ->
            WebView(context).apply {
                webViewClient = spec.webViewClient
                spec.configureWebView(this)
            }
        },
        modifier = modifier,
        update = { view ->
            view.loadUrl(spec.url)
        }
    )
}

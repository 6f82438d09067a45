/*
 * Turns web view callbacks into ShelfVisualizationEvent values sent to events: page start and
 * finish report loading state, and errors are reported only for the main frame.
 */
package com.instacart.shopper.picking.shelf.visualization

import android.graphics.Bitmap
import android.webkit.WebView
import com.instacart.shopper.web.view.client.BaseWebViewClient

class ShelfVisualizationWebViewClient(
    private val events: (ShelfVisualizationEvent) -> Unit,
): BaseWebViewClient("shelf-visualization") {

    override fun handleError(request: Request, response: Response) {
        // Failures of subresources are ignored, so only a failed main page load raises an error
        // event.
        if (request.forMainFrame) {
            val errorMessage = response.description ?: "Unknown error occurred"
            events(ShelfVisualizationEvent.WebViewError(error = errorMessage))
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        events(ShelfVisualizationEvent.WebViewLoadingFinished())
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        events(ShelfVisualizationEvent.WebViewLoadingStarted())
    }
}

/*
 * Results pair with the events one to one, but they carry ready specs: screen load brings the web
 * view spec and an error brings a built error view spec.
 */
package com.instacart.shopper.picking.shelf.visualization

import com.instacart.shopper.ids.shopper.webview.AndroidWebViewSpec
import com.instacart.shopper.mvi.MviResult

sealed class ShelfVisualizationResult : MviResult() {
    data class ScreenLoad(val androidWebViewSpec: AndroidWebViewSpec) : ShelfVisualizationResult()
    class  WebViewLoadingStarted : ShelfVisualizationResult()
    class  WebViewLoadingFinished : ShelfVisualizationResult()
    data class WebViewError(val errorViewSpec: ErrorViewSpec) : ShelfVisualizationResult()
}

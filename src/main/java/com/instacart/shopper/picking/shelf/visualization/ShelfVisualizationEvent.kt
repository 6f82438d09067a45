/*
 * Declares the shelf visualization MVI events: screen load, web view loading start and finish, and
 * a web view error that carries its raw message string.
 */
package com.instacart.shopper.picking.shelf.visualization

import com.instacart.shopper.mvi.MviEvent

sealed class ShelfVisualizationEvent : MviEvent() {
    class ScreenLoad : ShelfVisualizationEvent()
    class  WebViewLoadingStarted : ShelfVisualizationEvent()
    class  WebViewLoadingFinished : ShelfVisualizationEvent()
    data class WebViewError(val error: String) : ShelfVisualizationEvent()
}

/*
 * Screen state starts as loading with no web view or error spec, so the body is empty until a
 * result fills in one of them.
 */
package com.instacart.shopper.picking.shelf.visualization

import com.instacart.shopper.ids.shopper.webview.AndroidWebViewSpec

data class ShelfVisualizationState(
    val isLoading: Boolean = true,
    val androidWebViewSpec: AndroidWebViewSpec? = null,
    val errorViewSpec: ErrorViewSpec? = null
)

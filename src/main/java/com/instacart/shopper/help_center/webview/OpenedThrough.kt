/*
 * Closed set of four singleton cases, so a when over them can be exhaustive.
 */
package com.instacart.shopper.help_center.webview

sealed class OpenedThrough {
    data object DeepLink : OpenedThrough()
    data object Shortcut : OpenedThrough()
    data object Push : OpenedThrough()
    data object Bubble : OpenedThrough()
}

package com.instacart.shopper.help_center.webview

/**
 * The help web view screen keeps no state of its own: every result it handles is an effect.
 */
class HelpWebViewState

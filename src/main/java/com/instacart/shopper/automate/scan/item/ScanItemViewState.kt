/*
 * The initial state hides the header and holds empty text until it is loaded.
 */
package com.instacart.shopper.automate.scan.item

data class ScanItemViewState(
    val stowTypeHeader: String = "",
    val isStowTypeHeaderGone: Boolean = true,
)

/*
 * Holds a receipt row's tooltip text; the action and close-button label may be null.
 */
package com.instacart.shopper.rls

data class ReceiptRowTooltip(
    val title: String,
    val text: String,
    val action: Action?,
    val closeButtonText: String?
) {
    data class Action(
        val title: String,
        val url: String,
    )
}

/*
 * Models each entry in the replacement options list. An entry is either a real option, keyed by
 * original order item, product and item ids and carrying a delete callback, or a placeholder with
 * fixed placeholder content.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.shopper.picking.select.replacement.options.ui.ReplacementOptionPlaceholderSlot
import com.instacart.shopper.picking.select.replacement.options.ui.ReplacementOptionSlot

sealed class ReplacementOptionSpec {
    abstract val contentSlot: ContentSlot
    /**
     * Nullable so the placeholder can have no delete action, while ReplacementOption narrows it to
     * a non-null callback.
     */
    abstract val onDeleteClick: (() -> Unit)?

    data class ReplacementOption(
        val originalOrderItemId: Long,
        val productId: Long,
        val itemId: Long,
        override val contentSlot: ReplacementOptionSlot,
        override val onDeleteClick: () -> Unit,
    ) : ReplacementOptionSpec()

    data object Placeholder : ReplacementOptionSpec() {
        override val contentSlot: ContentSlot = ReplacementOptionPlaceholderSlot
        override val onDeleteClick: (() -> Unit)? = null
    }
}

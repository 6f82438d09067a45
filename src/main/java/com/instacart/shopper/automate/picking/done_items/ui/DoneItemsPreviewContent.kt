package com.instacart.shopper.automate.picking.done_items.ui

import com.instacart.shopper.automate.picking.done_items.DoneItemsState

/**
 * The state the done items preview draws: loaded, with no items.
 */
internal object DoneItemsPreviewContent {
    val doneItemsState = DoneItemsState(isLoading = false)
}

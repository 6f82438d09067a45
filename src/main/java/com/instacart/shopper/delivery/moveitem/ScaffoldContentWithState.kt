/*
 * Renders the move-item scaffold content for the given state.
 */
package com.instacart.shopper.delivery.moveitem

import androidx.compose.runtime.Composable

@Composable
internal fun scaffoldContentWithState(state: MoveItemState) {
    ScaffoldContent(state = state)
}

/*
 * Renders ServerSync as a lazy list item, reading the picking items and the selected tab from the
 * whole shopping list state.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ServerSyncLazyItemContent(
    private val viewState: ShoppingListState
) {
    @Composable
    fun LazyItemScope.Content() {
        ServerSync(
            items = viewState.pickingItems,
            state = viewState.selectedTab
        )
    }
}

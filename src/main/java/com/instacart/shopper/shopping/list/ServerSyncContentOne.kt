/*
 * Stores picking items and the selected tab, and renders them through ServerSync when Content is
 * composed.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.runtime.Composable

internal class ServerSyncContentOne(
    private val pickingItems: PickingListItems,
    private val selectedTab: PickingListState
) {
    @Composable
    fun Content() {
        ServerSync(
            items = pickingItems,
            state = selectedTab
        )
    }
}

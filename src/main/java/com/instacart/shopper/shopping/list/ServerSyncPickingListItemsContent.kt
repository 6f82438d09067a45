/*
 * Keeps picking items and the selected tab and hands both to ServerSync unchanged when Content is
 * composed.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.runtime.Composable

internal class ServerSyncPickingListItemsContent(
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

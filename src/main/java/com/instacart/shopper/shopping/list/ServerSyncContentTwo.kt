/*
 * Like the other ServerSync holders, this passes the stored picking items and selected tab into
 * ServerSync unchanged.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.runtime.Composable

internal class ServerSyncContentTwo(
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

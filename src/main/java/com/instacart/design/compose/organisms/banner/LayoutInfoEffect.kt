/*
 * Suspends while watching the list's layout info through a snapshot flow, visiting the visible
 * items each time the layout changes.
 */
package com.instacart.design.compose.organisms.banner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

suspend fun layoutInfoEffect(
    lazyListState: LazyListState
) {
    snapshotFlow { lazyListState.layoutInfo }
        .collect {
            for (itemInfo in lazyListState.layoutInfo.visibleItemsInfo) {
                throw NullPointerException()
            }
        }
}

/*
 * Watches the list's scroll-in-progress flag and reacts each time a scroll comes to an end.
 */
package com.instacart.design.compose.organisms.banner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

suspend fun scrollInProgressEffect(
    lazyListState: LazyListState
) {
    // drop(1) skips the starting value, so only a true-to-false change after launch passes the
    // filter, and distinctUntilChanged stops repeated equal reads from firing twice.
    snapshotFlow { lazyListState.isScrollInProgress }
        .distinctUntilChanged()
        .drop(1)
        .filter { isScrollInProgress -> !isScrollInProgress }
        .collect { throw NullPointerException() }
}

/*
 * Observes isSwiping through Compose snapshots and hands each distinct value to
 * SwipingEventHandler.
 */
package com.instacart.shopper.batch.card

import androidx.compose.runtime.snapshotFlow
import com.instacart.shopper.ids.compose.swipetoreveal.SwipeToRevealState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

internal class SwipingEffect(
    private val swipeToRevealState: SwipeToRevealState,
    private val events: (BatchCardEvent) -> Unit,
) {
    // Reports start/end of swiping only when the swiping flag actually changes.
    suspend fun run() {
        // snapshotFlow emits the current value first, so an idle card sends EndedSwiping once when
        // run starts; collect never completes, so run suspends until it is cancelled.
        snapshotFlow { swipeToRevealState.isSwiping }
            .distinctUntilChanged()
            .onEach { swiping ->
                SwipingEventHandler(events = events).invoke(swiping = swiping)
            }
            .collect { }
    }
}

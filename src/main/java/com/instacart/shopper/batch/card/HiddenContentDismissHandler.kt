/*
 * Turns a non-suspending dismiss callback into a coroutine launch that runs
 * HiddenContentCoachmarkEffect. The coachmark flag, swipe state and event sink are passed through
 * unchanged.
 */
package com.instacart.shopper.batch.card

import androidx.compose.runtime.MutableState
import com.instacart.design.compose.molecules.specs.DismissSource
import com.instacart.shopper.ids.compose.swipetoreveal.SwipeToRevealState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HiddenContentDismissHandler(
    private val scope: CoroutineScope,
    private val swipeToRevealState: SwipeToRevealState,
    private val events: (BatchCardEvent) -> Unit,
    private val showCoachmark: MutableState<Boolean>,
) : (DismissSource) -> Unit {
    override fun invoke(source: DismissSource) {
        // The dismiss source is ignored, and each call launches its own effect in the given scope,
        // so repeated dismissals can overlap.
        scope.launch {
            HiddenContentCoachmarkEffect(
                swipeToRevealState = swipeToRevealState,
                events = events,
                showCoachmark = showCoachmark,
            ).run()
        }
    }
}

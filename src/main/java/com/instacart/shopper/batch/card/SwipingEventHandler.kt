/*
 * Maps a swiping flag to exactly one event per call: true sends StartedSwiping and false sends
 * EndedSwiping.
 */
package com.instacart.shopper.batch.card

internal class SwipingEventHandler(
    private val events: (BatchCardEvent) -> Unit,
) {
    suspend operator fun invoke(swiping: Boolean) {
        events(
            if (swiping) {
                BatchCardEvent.StartedSwiping
            } else {
                BatchCardEvent.EndedSwiping
            }
        )
    }
}

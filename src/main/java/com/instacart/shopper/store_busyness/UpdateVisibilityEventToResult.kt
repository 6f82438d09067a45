/*
 * Maps a visibility event to its result, carrying only the flag that says whether store busyness
 * levels are visible.
 */
package com.instacart.shopper.store_busyness

import io.reactivex.rxjava3.functions.Function

object UpdateVisibilityEventToResult : Function<StoreBusynessEvent.UpdateStoreBusynessVisibilityEvent, StoreBusynessResult.UpdateStoreBusynessVisibilityResult> {
    override fun apply(event: StoreBusynessEvent.UpdateStoreBusynessVisibilityEvent) =
        StoreBusynessResult.UpdateStoreBusynessVisibilityResult(event.isStoreBusynessLevelVisible)
}

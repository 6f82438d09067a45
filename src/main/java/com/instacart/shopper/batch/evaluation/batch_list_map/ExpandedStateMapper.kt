/*
 * Builds a top bar progress tracker result from an expanded state; SheetStateChangeMapper uses it
 * after the sheet is fully expanded.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.progress.tracker.composables.ProgressTrackerSpec
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

// Clears the expanded flag while keeping the initial index
object ExpandedStateMapper : Function<ProgressTrackerSpec.ExpandedState, ISLce<BatchListMapResult>> {
    override fun apply(expandedState: ProgressTrackerSpec.ExpandedState): ISLce<BatchListMapResult> {
        // For example, an input whose initialIndex is 3 yields ExpandedState(false, 3), whatever
        // its first field was.
        return ISLce.Content(
            UpdateBatchListTopBarDataProgressTrackerResult(
                ProgressTrackerSpec.ExpandedState(false, expandedState.initialIndex)
            )
        )
    }
}

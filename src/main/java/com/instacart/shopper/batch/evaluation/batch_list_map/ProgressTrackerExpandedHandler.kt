package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.progress.tracker.Configuration
import com.instacart.shopper.progress.tracker.composables.ProgressTrackerSpec

/**
 * Handler to be passed to the progress tracker composables to handle expanded tracker changes
 */
internal class ProgressTrackerExpandedHandler(private val vm: BatchListMapVM) :
    (ProgressTrackerSpec.ExpandedState, Configuration.Tracker) -> Unit {
    /**
     * The tracker argument is ignored; only the new expanded state reaches the vm.
     */
    override fun invoke(expandedState: ProgressTrackerSpec.ExpandedState, tracker: Configuration.Tracker) {
        vm.processInput(ProgressTrackerExpandedChangedEvent(expandedState))
    }
}

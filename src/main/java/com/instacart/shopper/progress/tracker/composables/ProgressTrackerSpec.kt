/*
 * Holds what the tracker composables read: the configuration, the current expansion state, and
 * callbacks for deeplinks and expansion changes.
 */
package com.instacart.shopper.progress.tracker.composables

import com.instacart.shopper.progress.tracker.Configuration

data class ProgressTrackerSpec(
    val configuration: Configuration,
    val onDeeplink: (Configuration.Tracker) -> Unit,
    val onExpandedChanged: (ExpandedState, Configuration.Tracker) -> Unit,
    val expandedState: ExpandedState
) {
    /**
     * initialIndex picks the tracker in configuration.trackers that the outside-touch collapse
     * reports.
     */
    data class ExpandedState(
        val isExpanded: Boolean,
        val initialIndex: Int
    )
}

/*
 * Wraps a ProgressTrackerSpec.ExpandedState value as the single field of a BatchListMapEvent data
 * class.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.progress.tracker.composables.ProgressTrackerSpec

data class ProgressTrackerExpandedChangedEvent(val state: ProgressTrackerSpec.ExpandedState) : BatchListMapEvent()

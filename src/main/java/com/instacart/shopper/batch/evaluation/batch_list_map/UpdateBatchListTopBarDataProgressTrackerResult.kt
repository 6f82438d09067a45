/*
 * A result carrying a ProgressTrackerSpec.ExpandedState. It is not a data class, so no copy or
 * componentN functions are generated.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.progress.tracker.composables.ProgressTrackerSpec

class UpdateBatchListTopBarDataProgressTrackerResult(
    val state: ProgressTrackerSpec.ExpandedState,
) : BatchListMapResult()

/*
 * Wraps a ProgressTrackerSpec as a BatchListMapResult, declared as a plain class rather than a
 * data class.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.progress.tracker.composables.ProgressTrackerSpec

class ProgressTrackerSpecResult(val spec: ProgressTrackerSpec) : BatchListMapResult()

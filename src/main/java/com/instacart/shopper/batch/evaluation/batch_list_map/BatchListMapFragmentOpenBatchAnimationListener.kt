/*
 * When the open-batch animation ends, replaces the batch list sheet with the chosen batch by
 * passing its data to batchAcceptanceSupport.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAcceptanceData

class BatchListMapFragmentOpenBatchAnimationListener(private val fragment: BatchListMapFragment, private val batchData: BatchAcceptanceData.BatchListBatchAcceptanceData): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // If the binding is already gone, the sheet step is skipped, but the batch is still shown.
        fragment._binding?.run {
            // Remember the sheet state, then hide the batch list
            batchListSheet.sheetCurrentState = batchListSheet.binding.expandingSheet.sheetState
            batchListSheet.visibility = View.GONE
        }
        fragment.batchAcceptanceSupport.showBatch(batchData)
    }
}

/*
 * Maps any Boolean to a resurfaced-hidden-batch orientation for the batch given at construction.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.orientations

import com.instacart.shopper.batch.card.HidingBatchesOrientationConfig
import com.instacart.shopper.batch.common.VirtualBatchId
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.virtual.batches.VirtualBatch

import io.reactivex.rxjava3.functions.Function

internal class ResurfacedMapper(
        private val resurfacedHiddenBatch: VirtualBatch
) : Function<Boolean, HidingBatchesOrientations.Orientation.ResurfacedHiddenBatch> {
    /**
     * The input is ignored, so every call returns an equal orientation: the batch's id wrapped in
     * VirtualBatchId, and a config holding the resurfaced-message string resource.
     */
    override fun apply(ignore: Boolean) = HidingBatchesOrientations.Orientation.ResurfacedHiddenBatch(
            id = VirtualBatchId(resurfacedHiddenBatch.id),
            config = HidingBatchesOrientationConfig(
                    text = R.string.hidden_batch_resurfaced_message
            )
    )
}

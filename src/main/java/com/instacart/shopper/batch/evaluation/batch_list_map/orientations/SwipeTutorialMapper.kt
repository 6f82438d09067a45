/*
 * Maps any Boolean to a swipe-tutorial orientation for the batch given at construction.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.orientations

import com.instacart.shopper.batch.card.HidingBatchesOrientationConfig
import com.instacart.shopper.batch.common.VirtualBatchId
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.virtual.batches.VirtualBatch

import io.reactivex.rxjava3.functions.Function

internal class SwipeTutorialMapper(
        private val hideableBatch: VirtualBatch
) : Function<Boolean, HidingBatchesOrientations.Orientation.SwipeTutorial> {
    /**
     * The result does not depend on conditionMet; it wraps the batch id in VirtualBatchId and sets
     * the swipe-tutorial string resource as the config text.
     */
    override fun apply(conditionMet: Boolean) = HidingBatchesOrientations.Orientation.SwipeTutorial(
            id = VirtualBatchId(hideableBatch.id),
            config = HidingBatchesOrientationConfig(
                    text = R.string.hidden_batch_swipe_tutorial
            )
    )
}

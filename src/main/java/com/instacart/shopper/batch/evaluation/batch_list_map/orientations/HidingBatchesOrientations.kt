/*
 * Declares the two orientation variants for hiding batches; each variant pairs a virtual batch id
 * with a hiding-batches orientation config.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.orientations

import com.instacart.shopper.batch.card.HidingBatchesOrientationConfig
import com.instacart.shopper.batch.common.VirtualBatchId

internal interface HidingBatchesOrientations {
    /**
     * Sealed, so a when expression over Orientation must cover both variants.
     */
    sealed class Orientation {
        data class ResurfacedHiddenBatch(
                val id: VirtualBatchId,
                val config: HidingBatchesOrientationConfig
        ) : Orientation()

        data class SwipeTutorial(
                val id: VirtualBatchId,
                val config: HidingBatchesOrientationConfig
        ) : Orientation()
    }
}

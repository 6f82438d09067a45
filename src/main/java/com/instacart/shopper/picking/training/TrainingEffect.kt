/*
 * Defines the effects that the training view model emits and PickingTrainingLifecycleObserver
 * handles: orientations, picking education, an error, or the sequential batch intro.
 */
package com.instacart.shopper.picking.training

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery

sealed class TrainingEffect {
    data class OrientationsEffect(
        val orientationIds: List<String>,
        val customerName: String?
    ) : TrainingEffect()

    data class EducationEffect(
        val batch: ISBatch,
        val orderDeliveries: List<ISOrderDelivery>
    ) : TrainingEffect()

    /**
     * The throwable may be null.
     */
    data class Error(
        val error: Throwable?
    ) : TrainingEffect()

    data class LaunchSequentialBatchIntro(
        val orientationId: String = "picking_sequential_batch"
    ) : TrainingEffect()
}

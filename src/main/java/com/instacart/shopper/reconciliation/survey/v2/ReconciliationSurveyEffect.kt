/*
 * Declares the survey's two one-off effects: open an orientation by its id, or show a delivery's
 * order items within a batch.
 */
package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.shopper.mvi.MviEffect

sealed class ReconciliationSurveyEffect : MviEffect() {
    data class ShowOrientation(val orientationId: String) : ReconciliationSurveyEffect()
    data class ShowOrderItems(val batchId: Long, val deliveryId: Long) : ReconciliationSurveyEffect()
}

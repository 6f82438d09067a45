/*
 * Effects for the survey screen: opening one delivery's order items, showing a success title and
 * message, or showing an error built from a throwable.
 */
package com.instacart.shopper.reconciliation.survey

import com.instacart.shopper.mvi.MviEffect

sealed class ReconciliationSurveyEffect : MviEffect() {
    data class ShowOrderItems(
        val batchId: Long,
        val deliveryId: Long
    ) : ReconciliationSurveyEffect()

    data class ShowSuccessMessage(val title: String, val message: String): ReconciliationSurveyEffect()

    class ShowErrorMessage(val throwable: Throwable): ReconciliationSurveyEffect()
}

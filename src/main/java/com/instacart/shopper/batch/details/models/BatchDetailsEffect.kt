/*
 * One-off side effects the batch-details screen emits: closing, cancelling, routing, calling a
 * customer or opening a map app.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class BatchDetailsEffect : MviEffect() {

    /**
     * Not a data class, so two instances compare by identity.
     */
    class FinishActivityEffect : BatchDetailsEffect()

    data class CancelBatchEffect(
        val route: Route
    ) : BatchDetailsEffect()

    data class CallCustomerEffect(
        val deliveryId: Long
    ) : BatchDetailsEffect()

    data class OpenMapAppEffect(
        val address: String
    ) : BatchDetailsEffect()

    data class RouteEffect(
        val route: Route,
        val finishActivity: Boolean
    ) : BatchDetailsEffect()
}

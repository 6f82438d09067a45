/*
 * User and lifecycle inputs sent into the batch-details MVI flow; some carry a route, delivery id,
 * address, alert or text spec.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class BatchDetailsEvent : MviEvent() {

    /**
     * These non-data events compare by identity, so no two instances are ever equal.
     */
    class LoadScreenEvent : BatchDetailsEvent()

    class GoBackEvent : BatchDetailsEvent()

    class ActionDisabledInDemoModeEvent : BatchDetailsEvent()

    class CancelBatchContactSupportEvent : BatchDetailsEvent()

    class CancelBatchSuccessEvent : BatchDetailsEvent()

    class ClearAlertSpecEvent : BatchDetailsEvent()

    data class CancelBatchRequestEvent(val route: Route) : BatchDetailsEvent()

    data class CallCustomerEvent(
        val deliveryId: Long
    ) : BatchDetailsEvent()

    data class OpenMapAppEvent(val address: String) : BatchDetailsEvent()

    data class RouteEvent(val route: Route) : BatchDetailsEvent()

    data class AlertSpecEvent(
        val alertSpec: AlertSpec
    ) : BatchDetailsEvent()

    /**
     * Carries the spec plus originalText, while the result of the same name keeps only the spec.
     */
    data class TranslationTextClicked(
        val spec: TranslatedTextSpec,
        val originalText: String
    ) : BatchDetailsEvent()
}

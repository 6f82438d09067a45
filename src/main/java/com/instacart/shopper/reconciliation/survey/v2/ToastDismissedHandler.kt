package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.design.compose.foundation.ToastResult

private class ToastDismissedHandler(
    private val eventConsumer: (ReconciliationSurveyEvent) -> Unit
) : (ToastResult) -> Unit {
    override fun invoke(result: ToastResult) {
        // Only a dismissal produces an event; every other ToastResult is ignored.
        if (result == ToastResult.Dismissed) {
            eventConsumer.invoke(ReconciliationSurveyEvent.ToastDismissed())
        }
    }
}

/*
 * Turns a sub-option's education message into a toast spec whose result callback reports dismissal
 * back to the given event consumer. The private handler class filters results and forwards only
 * ToastResult.Dismissed, so every other result is ignored.
 */
package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.ToastResult

private class ToastDismissedHandler(
    private val eventConsumer: (ReconciliationSurveyEvent) -> Unit
) : (ToastResult) -> Unit {
    override fun invoke(result: ToastResult) {
        // Each dismissal sends a freshly created ToastDismissed event.
        if (result == ToastResult.Dismissed) {
            eventConsumer.invoke(ReconciliationSurveyEvent.ToastDismissed())
        }
    }
}

/**
 * The education of a chosen sub-option as a toast; its dismissal is sent back as
 * [ReconciliationSurveyEvent.ToastDismissed].
 */
fun OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Education.toToastSpec(
    eventConsumer: (ReconciliationSurveyEvent) -> Unit
): ToastEffectSpec = ToastEffectSpec(
    message = message.toTextSpec(),
    toastResult = ToastDismissedHandler(eventConsumer),
)

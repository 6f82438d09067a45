/*
 * Carries Android resources and a currency formatter, plus Input, which pairs the current survey
 * state with the consumer that receives user events.
 */
package com.instacart.shopper.reconciliation.survey.v2

import android.content.res.Resources
import com.instacart.shopper.core.utils.android.CurrencyUtil

class ReconciliationSurveyTranslator(
    val resources: Resources,
    val currencyUtil: CurrencyUtil
) {
    data class Input(
        val state: ReconciliationSurveyState,
        val eventConsumer: (ReconciliationSurveyEvent) -> Unit
    )
}

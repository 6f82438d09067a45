/*
 * Maps the survey state's step to a key: the info step's index, otherwise null.
 */
package com.instacart.shopper.reconciliation.survey

val ReconciliationSurveyState.key: Int?
    get() {
        return when (stepIndex) {
            is StepIndex.Intro -> null
            null -> null
            is StepIndex.InfoStep -> {
                return stepIndex.index
            }
        }
    }

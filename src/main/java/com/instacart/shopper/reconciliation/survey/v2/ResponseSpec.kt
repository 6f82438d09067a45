/*
 * One response option: its label, a selected flag and the bound event fired on click.
 */
package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.design.compose.utils.internal.BoundFunction

data class ResponseSpec(
    val label: String,
    val isSelected: Boolean,
    val onClick: BoundFunction<ReconciliationSurveyEvent, Unit>
)

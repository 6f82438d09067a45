package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2

/**
 * A labelled group of issue items, held in a mutable ArrayList.
 */
internal data class ItemSectionSpec(
    val label: ValueText,
    val items: ArrayList<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Item>
)

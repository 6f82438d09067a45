/*
 * Holds one radio-button answer: its reasonTypeId string, optional display text, and an optional
 * free-form input model.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.shopper.composite_text.CompositeTextSpec

internal data class QuestionRadioButtonItemModel(
    val reasonTypeId: String,
    val text: CompositeTextSpec?,
    val freeForm: QuestionFreeFormTextWithInfoItemsModel?,
)

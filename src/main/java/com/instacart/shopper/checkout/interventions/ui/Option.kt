/*
 * One selectable answer: its reasonTypeId, label, selected state and click handler, with an
 * optional free-text follow-up question.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.design.compose.atoms.text.RichTextSpec

data class Option(
    val reasonTypeId: String,
    val text: RichTextSpec,
    val selected: Boolean,
    val onSelect: () -> Unit,

    /**
     * Only a [Question.FreeText] sub-question is supported.
     */
    val subQuestion: Question.FreeText?
)

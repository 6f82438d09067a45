/*
 * Models one survey question and the answer typed so far: every variant carries a title, a
 * feedback reason and the message as a Compose TextFieldValue.
 */
package com.instacart.shopper.reconciliation.survey

import androidx.compose.ui.text.input.TextFieldValue
import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback

sealed interface IssueInput {
    val questionTitle: String
    /**
     * Nullable here because Radio allows no reason, while FreeForm narrows it to non-null.
     */
    val reasonType: ShopperFeedback.ReasonType?
    val message: TextFieldValue

    data class Radio(
        override val questionTitle: String,
        val responseOptions: ArrayList<*>,
        override val reasonType: ShopperFeedback.ReasonType?,
        override val message: TextFieldValue
    ) : IssueInput

    data class FreeForm(
        override val questionTitle: String,
        override val reasonType: ShopperFeedback.ReasonType,
        override val message: TextFieldValue
    ) : IssueInput
}

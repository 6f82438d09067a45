/*
 * One radio answer choice: its feedback reason, label text, and whether it takes free text.
 */
package com.instacart.shopper.reconciliation.survey

import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback

data class ResponseOption(val reasonId: ShopperFeedback.ReasonType, val text: String, val hasFreeformInput: Boolean) {
}

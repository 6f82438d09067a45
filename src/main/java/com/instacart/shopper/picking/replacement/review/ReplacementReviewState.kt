/*
 * Immutable view state of the replacement review screen. Every field has an empty default, so a
 * fresh state has no item, message or blocker.
 */
package com.instacart.shopper.picking.replacement.review

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementFlowType

data class ReplacementReviewState(
    val replacementFlowType: ReplacementFlowType? = null,
    val message: String = "",
    val isBlocker: Boolean = false,
    val batchRank: Int? = null,
    val originalOrderItem: ISOrderItem? = null,
    val replacementItem: ISItem? = null
)

/*
 * Outcomes the replacement review screen can produce as MviResults: loaded data, a one-off effect,
 * or an error.
 */
package com.instacart.shopper.picking.replacement.review

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviResult

sealed class ReplacementReviewResult : MviResult() {
    /**
     * Both fields default to null, so a Load may carry neither.
     */
    data class Load(
        val originalOrderItem: ISOrderItem? = null,
        val batchRank: Int? = null
    ) : ReplacementReviewResult()

    data class Effect(val effect: ReplacementReviewEffect) : ReplacementReviewResult()

    data class Error(val throwable: Throwable) : ReplacementReviewResult()
}

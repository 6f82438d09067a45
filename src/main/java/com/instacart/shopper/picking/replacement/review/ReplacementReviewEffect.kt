/*
 * Lists the one-off effects the replacement review screen can emit: refund the item, navigate to a
 * suggest-replacement route, move to the quantify screen, or finish.
 */
package com.instacart.shopper.picking.replacement.review

import com.instacart.shopper.data.delivery.MultiscanConfiguration
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.suggest.replacement.SuggestReplacementRoute

sealed class ReplacementReviewEffect : MviEffect() {

    class RefundItemClick : ReplacementReviewEffect()

    data class Navigation(
        val route: SuggestReplacementRoute
    ) : ReplacementReviewEffect()

    /**
     * Carries the batch and delivery ids, the order item, the chosen item and the scales flag for
     * the quantify screen. Only multiscanConfiguration may be null.
     */
    data class MoveToQuantifyScreen(
        val batchId: Long,
        val deliveryId: Long,
        val multiscanConfiguration: MultiscanConfiguration?,
        val orderItem: ISOrderItem,
        val item: ISItem,
        val hasDigitalScalesExperience: Boolean,
    ): ReplacementReviewEffect()

    class Finish : ReplacementReviewEffect()
}

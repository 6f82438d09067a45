/*
 * Moves checkout on to the next delivery by opening that delivery's first UNOPENED step and
 * returning a copy that points at it.
 */
package com.instacart.shopper.picking.checkout.common

import com.instacart.shopper.omega.state.meta.OmegaMeta

abstract class CheckoutStepHelper<T : OmegaMeta> {

    companion object {
        /**
         * The step is mutated in place, so every holder of it sees OPENED. A missing next
         * delivery, or one with no unopened step, throws.
         */
        fun <T : OmegaMeta> checkoutDataThatMovesToNextDelivery(checkoutData: CheckoutData<T>): CheckoutData<T> {
            val newDeliveryIndex = checkoutData.currentDeliveryIndex + 1
            val nextStep = checkoutData
                .listData[newDeliveryIndex]
                .steps
                .first { it.progress == PostShoppingStepProgress.UNOPENED }
                .also {
                    it.progress = PostShoppingStepProgress.OPENED
                }
            return checkoutData.copy(
                currentStep = nextStep,
                currentDeliveryIndex = newDeliveryIndex
            )
        }
    }
}

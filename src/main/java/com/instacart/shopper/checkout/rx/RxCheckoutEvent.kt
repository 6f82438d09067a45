/*
 * Defines the events the checkout screen sends through the relay: screen load, delivery refresh,
 * and opening or finishing a card step.
 */
package com.instacart.shopper.checkout.rx

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.picking.checkout.common.CheckoutStep

sealed class RxCheckoutEvent {

    /** Common Actions */
    class ScreenLoad : RxCheckoutEvent()
    data class OnDeliveryRefresh(val deliveryPatch: ISOrderDelivery) : RxCheckoutEvent()
    data class OpenCard(val step: CheckoutStep) : RxCheckoutEvent()
    data class FinishCard(val step: CheckoutStep) : RxCheckoutEvent()

    /**
     * These overrides are not final, so the data subclasses generate their own field-based equals
     * and hashCode. Only ScreenLoad uses this class-only equality.
     */
    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }
}

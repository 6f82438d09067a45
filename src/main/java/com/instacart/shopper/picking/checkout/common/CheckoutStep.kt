/*
 * Models one delivery's checkout steps: a payment step with mutable delivery and progress, and a
 * tracking step tied to a batch and tracking card that starts UNOPENED. Equality, hashing and
 * toString are final here.
 */
package com.instacart.shopper.picking.checkout.common

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery

sealed class CheckoutStep(open val delivery: ISOrderDelivery, open var progress: PostShoppingStepProgress) {

    class Payment(
        override var delivery: ISOrderDelivery,
        override var progress: PostShoppingStepProgress
    ) : CheckoutStep(delivery, progress)

    class Tracking(
        val batch: ISBatch,
        override val delivery: ISOrderDelivery,
        val trackingCard: ISTrackingCard
    ) : CheckoutStep(delivery, PostShoppingStepProgress.UNOPENED)

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutStep) return false
        /**
         * Tracking steps match on delivery id and card position; any other step matches on exact
         * class and delivery id.
         */
        val idsEqual = when (other) {
            is Tracking -> this is Tracking && this.delivery.id == other.delivery.id && this.trackingCard.position == other.trackingCard.position
            else -> this::class.java == other::class.java && this.delivery.id == other.delivery.id
        }
        return idsEqual
    }

    /**
     * Hashing only the class name keeps equal steps' hashes equal, but every step of one type
     * shares a hash.
     */
    final override fun hashCode(): Int = this::class.java.name.hashCode()
    final override fun toString(): String = this::class.java.simpleName
}

/*
 * Effects the item-add screen emits for one-off actions: clearing the unit input, exiting with an
 * optional error, and submitting a completed item with its batch and customer details.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviEffect

sealed class ItemAddEffect : MviEffect() {
    /**
     * Only ClearUnitInput uses this class-only equality; because this override is not final, each
     * data subclass generates its own equals over its fields.
     */
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass
    override fun hashCode(): Int = javaClass.name.hashCode()

    class ClearUnitInput : ItemAddEffect()

    data class Exit(val throwable: Throwable? = null): ItemAddEffect()

    data class SubmitCompletedTrifle(
        val batchId: Long,
        val deliveryId: Long,
        val orderItem: ISOrderItem?,
        val noCustomerInteractions: Boolean,
        val isMultiBatch: Boolean,
        val customerHasNotificationsEnabled: Boolean,
        val userFirstName: String,
        val batchRank: Int,
    ) : ItemAddEffect()
}

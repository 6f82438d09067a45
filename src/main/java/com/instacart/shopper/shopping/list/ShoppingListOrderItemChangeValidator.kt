package com.instacart.shopper.shopping.list

import android.content.res.Resources
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo

/**
 * Validates one batch's item changes and unread customer messages before picking moves on. The
 * batch validation mapper gets one from the factory for each validation, with the latest omega meta.
 */
class ShoppingListOrderItemChangeValidator(
    val resources: Resources,
    val batchId: Long,
    val deliveries: OmegaMetaWithDeliveries,
    val pickingOrderItemRepo: InStorePickingOrderItemRepo,
    val commRepository: CommunicationRepo,
    val roulette: BatchValidationLoggingRouletteImpl
) {
    fun interface Factory {
        fun create(id: Long, deliveries: OmegaMetaWithDeliveries): ShoppingListOrderItemChangeValidator
    }
}

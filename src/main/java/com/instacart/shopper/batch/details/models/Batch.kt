/*
 * Holds one batch's warehouse groups, with flags for chat, delivery mode and runner roles, plus a
 * translation result.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.shopper.delivery.translation.TranslationRepo.TranslationResult
import com.instacart.shopper.navigation.Route

data class Batch(
    val warehouseGroups: List<WarehouseGroup>,
    val isChatAllowed: Boolean,
    val cancelBatchRoute: Route?,
    val isDeliveryOnly: Boolean,
    val is3plDelivery: Boolean,
    val isRunnerCustomer: Boolean,
    val isRunnerDriver: Boolean,
    val translationResult: TranslationResult
) {

    /**
     * Built once at construction in group order; as a body property it is left out of equals,
     * hashCode and toString.
     */
    val allOrderDeliveries = ArrayList(warehouseGroups.flatMap { it.orderDeliveries })
}

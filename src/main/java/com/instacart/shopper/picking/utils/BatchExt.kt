/*
 * Extension helpers that pick a batch's deliveries, warehouse and location from picking metadata.
 * They also derive the delivery badge, whether bypass is skipped and whether the payment is
 * credit. Metadata ids are looked up only among the batch's own collections. -1 or null counts as
 * unset, and the batch's own warehouse or location is the fallback except in warehouseLocation.
 */
package com.instacart.shopper.picking.utils

import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.telvaren.v2.model.ISCheckoutProcessType
import com.instacart.shopper.data.Badge
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouse
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse

/**
 * A null id list keeps every delivery. Otherwise only listed ids are kept, in batch order, and
 * repeated ids do not duplicate deliveries.
 */
fun ISBatch.orderDeliveries(orderDeliveryIds: List<Long>?): List<ISOrderDelivery> {
    return orderDeliveries.filter { orderDeliveryIds?.contains(it.id) ?: true }
}

/**
 * Same filtering as above, but the ids come from the metadata and the result is a new mutable list
 * in batch order.
 */
fun ISBatch.orderDeliveries(deliveries: OmegaMetaWithDeliveries): ArrayList<ISOrderDelivery> {
    val orderDeliveries = arrayListOf<ISOrderDelivery>()
    for (orderDelivery in this.orderDeliveries) {
        if (deliveries.orderDeliveryIds.contains(orderDelivery.id)) {
            orderDeliveries.add(orderDelivery)
        }
    }
    return orderDeliveries
}

/**
 * A null checkout process makes every comparison fail, so the result is false unless the process
 * is rejected, finalized and in store all at once.
 */
fun ISOrderDelivery.shouldSkipBypass(): Boolean {
    return checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.REJECTED &&
        checkoutProcess?.finalized == true &&
        checkoutProcess?.processType == ISCheckoutProcessType.IN_STORE
}

/**
 * Gives no badge for a batch of zero or one delivery or for a null delivery, matching
 * BadgeUtilsImpl's rule.
 */
fun ISBatch.multibatchDeliveryBadge(delivery: ISOrderDelivery?): Badge.TextBadge? {
    return when {
        orderDeliveries.size <= 1 -> null
        delivery != null -> Badge.TextBadge(
            BadgeUtils.BADGE_LABELS_FOR_DELIVERY_RANK[delivery.getBadgeIndex()],
            BadgeUtils.BADGE_COLORS[delivery.getBadgeIndex()]
        )
        else -> null
    }
}

/**
 * A null id, an id of -1 or an id not among allWarehouses all fall back to the batch's own
 * warehouse.
 */
fun ISBatch.mwbAwareWarehouse(warehouse: OmegaMetaWithWarehouse): ISWarehouse? {
    return warehouse.warehouseId?.let { warehouseId ->
        allWarehouses.firstOrNull {
            warehouseId != -1L && it.id == warehouseId
        }
    } ?: this.warehouse
}

fun ISBatch.mwbAwareWarehouseLocation(warehouse: OmegaMetaWithWarehouse?): ISWarehouseLocation? {
    // A null metadata object or null id becomes -1, which is treated as unset. Only primary
    // locations are searched before falling back to warehouseLocation.
    return (warehouse?.warehouseLocationId ?: -1L).takeIf { it != -1L }
        ?.let { warehouseLocationId ->
            primaryWarehouseLocations.firstOrNull { it.id == warehouseLocationId }
        } ?: warehouseLocation
}

/**
 * Reads the chosen location's payment method, or the suggested location's if none is chosen. A
 * demo batch with no method counts as debit and gives false. A non-demo batch with no method gives
 * true, because the null-safe equals returns false.
 */
fun ISBatch.useCredit(): Boolean =
    (warehouseLocation ?: suggestedWarehouseLocation)?.paymentMethod.let {
        val method = if (it == null && isDemo) {
            "debit"
        } else {
            it
        }
        !method.equals("debit", true)
    }

fun ISBatch.warehouseLocation(omegaMetaWithWarehouse: OmegaMetaWithWarehouse?): ISWarehouseLocation? {
    if (omegaMetaWithWarehouse != null) {
        omegaMetaWithWarehouse.warehouseLocationId?.let {
            // This return leaves the whole function with the matched location. Unlike
            // mwbAwareWarehouseLocation, there is no fallback to the batch's own location.
            primaryWarehouseLocations.firstOrNull { whl -> whl.id == it }?.let { location -> return location }
        }
    }

    val inventoryAreaId = null
    Timber.d("FUL-119338: Cant find whl based on meta [${omegaMetaWithWarehouse?.warehouseLocationId}]. warehouseLocation.inventoryAreaId in orderDelivery [$inventoryAreaId]")
    return null
}

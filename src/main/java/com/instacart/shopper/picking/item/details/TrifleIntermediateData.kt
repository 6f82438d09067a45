/*
 * Bundles item-details delivery data with a nullable OmegaState screen, nullable warehouse
 * location and work unit IDs, and three boolean flags.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.omega.OmegaState

data class TrifleIntermediateData(
    val deliveryData: ItemDetailsDeliveryData,
    val omegaScreen: OmegaState.Screen?,
    val warehouseLocationId: Long?,
    val onItemNotFoundPickLater: Boolean,
    val noCustomerInteractions: Boolean,
    val isP2lEnabled: Boolean,
    val workUnitId: Long?,
)

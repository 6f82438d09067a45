/*
 * Holds UI data for the item declines screen; the service model defaults to null when none is
 * given.
 */
package com.instacart.shopper.checkout.item.declines.resolution.ui

import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.CheckoutItemDeclinesServiceModel

data class CheckoutItemDeclinesData(
    val serviceModel: CheckoutItemDeclinesServiceModel? = null
)

/*
 * Holds the screen's current data. Every field defaults to null or false, so
 * DigitalScaleHubState() is an empty starting state.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.shopper.data.orderitem.ISOrderItem

data class DigitalScaleHubState(
    val orderItem: ISOrderItem? = null,
    val digitalScaleHubContent: DigitalScaleHubContent? = null,
    val weightInput: WeightInput? = null,
    val quantityInput: QuantityInput? = null,
    val canSkipItemLimitValidations: Boolean = false,
    val throwable: Throwable? = null
)

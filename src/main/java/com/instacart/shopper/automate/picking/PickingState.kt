/*
 * State for one picking screen: its title, its progress step, the current item and the order
 * details.
 */
package com.instacart.shopper.automate.picking

data class PickingState(
    val screenTitle: String,
    val step: Step,
    val item: Item,
    val orderDeliveryDetails: OrderDeliveryDetails,
)

/*
 * Immutable state for the clock-in/out screen: flags for the screen fetch and the clock request,
 * plus the content and action shown.
 */
package com.instacart.shopper.carrotwork

import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingAction

data class ClockInOutState(
    val loading: Boolean = false,
    val clockingInOut: Boolean = false,
    val title: String? = null,
    val imageUrl: String? = null,
    val description: String? = null,
    val actionText: String? = null,
    val method: ClockingAction.Method? = null
)

/*
 * Returns the index of the first MOVE_ITEMS step in the order's instruct steps, or -1 if there is
 * none.
 */
package com.instacart.shopper.delivering.util

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import com.instacart.shopper.data.delivery.StepType

fun moveItemStepIndex(orderSettings: OrderDeliveryClientSettings): Int {
    val steps = orderSettings.instructSteps
    return steps.indexOfFirst { it.type == StepType.MOVE_ITEMS }
}

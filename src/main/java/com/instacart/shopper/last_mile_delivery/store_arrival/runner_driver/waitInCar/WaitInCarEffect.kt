/*
 * Root type for wait-in-car effects; it declares no subclasses.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import com.instacart.shopper.mvi.MviEffect

sealed class WaitInCarEffect : MviEffect() {
}

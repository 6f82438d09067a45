/*
 * One-off effects of the driver handoff flow: navigating to a bag restage route, or calling the
 * driver of a given delivery.
 */
package com.instacart.shopper.handoff.driver

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.BagStagingRestageRoute

sealed class DriverHandoffEffect : MviEffect() {

    data class RouteEffect(val route: BagStagingRestageRoute) : DriverHandoffEffect()

    data class CallDriver(val delivery: ISOrderDelivery) : DriverHandoffEffect()
}

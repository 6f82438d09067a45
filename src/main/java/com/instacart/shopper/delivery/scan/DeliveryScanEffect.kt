/*
 * Defines the one-off outputs of the delivery scan screen: moving to another route, or finishing
 * with an integer result code.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class DeliveryScanEffect : MviEffect() {
    data class Navigate(val route: Route) : DeliveryScanEffect()
    data class Finish(val resultCode: Int) : DeliveryScanEffect()
}

/*
 * Effects the quantity VM emits; the activity turns the route in StartDigitalScaleHub into an
 * intent and starts it.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubRoute

sealed class DigitalScaleQuantityEffect : MviEffect() {

    data class StartDigitalScaleHub(
        val digitalScaleHubRoute: DigitalScaleHubRoute
    ) : DigitalScaleQuantityEffect()
}

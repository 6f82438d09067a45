/*
 * Defines the one-shot effects of the barcode checkout flow: a friction information sheet,
 * brightening the screen, or finishing with tracking cards and an optional help-center route.
 */
package com.instacart.shopper.checkout.barcode

import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.telvaren.v2.model.ISTrackingCard

sealed class Effect : MviEffect() {
    data class CheckoutFriction(
        val informationSheet: InformationSheet
    ) : Effect()

    /**
     * Not a data class, so two instances are equal only by identity.
     */
    class BrightenScreen : Effect()

    data class Finish(
        val cards: ArrayList<ISTrackingCard>,
        val routeToOpen: Route.HelpCenter.Screen?
    ) : Effect()
}

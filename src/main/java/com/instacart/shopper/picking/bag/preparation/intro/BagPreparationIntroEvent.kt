/*
 * Lists the screen's inputs: actions with no data are singleton objects, while delivery,
 * order-card and legacy selection events carry their data. These are plain classes, not data
 * classes, so two events with equal fields are not equal.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class BagPreparationIntroEvent : MviEvent() {
    object ScreenLoad : BagPreparationIntroEvent()

    object ToggleInstructions : BagPreparationIntroEvent()

    object NextClicked : BagPreparationIntroEvent()

    object DismissError : BagPreparationIntroEvent()

    class DeliveryFinished(
        val deliveryId: Long
    ) : BagPreparationIntroEvent()

    class LegacyDeliverySelected(
        val order: SelectedOrderDelivery,
    ) : BagPreparationIntroEvent()

    class OrderCardClicked(
        val route: Route,
        val orderDeliveryId: Long,
        val bagPreparationCompleted: Boolean,
    ) : BagPreparationIntroEvent()
}

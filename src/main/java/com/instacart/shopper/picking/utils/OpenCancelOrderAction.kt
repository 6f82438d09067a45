/*
 * When run, opens the cancel-order screen for the controller's current batch and delivery. A
 * feature toggle decides whether the route carries the Picking screen key. The route is turned
 * into an Intent by the intent provider and started from the given activity.
 */
package com.instacart.shopper.picking.utils

import android.content.Intent
import androidx.activity.ComponentActivity
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.functions.Action

class OpenCancelOrderAction(val impl: ItemMarkFoundControllerImpl, val activity: ComponentActivity) : Action {
    public override fun run() {
        val default_omega_screen_enabled: Boolean = impl.shopperPickingUtilsRoulette.client.evaluate(FeatureToggle("fulfillment_services_cancel_order_default_omega_screen"))
        // With the toggle off, the route is built with a null screen key.
        val screen: OmegaState.Screen? = if (default_omega_screen_enabled) OmegaState.Screen.Picking else null
        val action: Route.Picking.CancelOrder = Route.Picking.CancelOrder(impl.batchId, impl.deliveryId, screen?.key)
        val intent: Intent = impl.intentProvider.intentFor(action)
        activity.startActivity(intent)
    }
}

/*
 * One-off outcomes for the bag scan intro: go back, or navigate to the route carried by Next or
 * StartScanning.
 */
package com.instacart.shopper.picking.bagscan.bag_scan_intro

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class Effect : MviEffect() {
    class Back : Effect()

    class Next(val route: Route) : Effect()

    class StartScanning(val route: Route) : Effect()
}

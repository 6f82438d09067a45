/*
 * One-shot outcomes sent by GatherBagsVM. Finish follows back or a save with no scan step, and
 * Navigate carries the scan route.
 */
package com.instacart.shopper.delivery.gather.bags

import com.instacart.shopper.delivery.scan.DeliveryScanRoute
import com.instacart.shopper.mvi.MviEffect

sealed class GatherItemsEffect : MviEffect() {
    /**
     * This is a plain class without equals, so no two Finish instances are equal.
     */
    class Finish : GatherItemsEffect()
    data class Navigate(val route: DeliveryScanRoute) : GatherItemsEffect()
}

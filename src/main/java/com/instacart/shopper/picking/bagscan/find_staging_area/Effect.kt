/*
 * One-time effects the view model sends: either leave the screen, or move on to a bag-scan route.
 */
package com.instacart.shopper.picking.bagscan.find_staging_area

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.bagscan.BagScanIntro

sealed class Effect : MviEffect() {
    class Back() : Effect()

    class Next(val route: BagScanIntro) : Effect()
}

/*
 * Sealed effect type for this screen, with one case for a confirmed forced mark.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location

import com.instacart.shopper.mvi.MviEffect

sealed class ForceMarkBagLocationEffect : MviEffect() {
    class ForceMarkConfirmed() : ForceMarkBagLocationEffect()
}

/*
 * Sealed inputs for this screen: an initial load, a change to one bag location, and confirmation
 * of the forced mark.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location

import com.instacart.shopper.mvi.MviEvent

sealed class ForceMarkBagLocationEvent : MviEvent() {
    class Load() : ForceMarkBagLocationEvent()
    data class BagLocationChecked(val checkBagLocation: BagLocation) : ForceMarkBagLocationEvent()
    class ForceMarkConfirmed() : ForceMarkBagLocationEvent()
}

/*
 * Results the force-mark bag location view model can produce: loading, fetched or re-checked bag
 * lists, a confirmed force-mark, or a wrapped error.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location

import com.instacart.shopper.mvi.MviResult

sealed class ForceMarkBagLocationResult : MviResult() {
    data class RetrievedBagLocations(val bagLocations: List<BagLocation>) :
        ForceMarkBagLocationResult()

    data class Error(val throwable: Throwable) : ForceMarkBagLocationResult()

    data class BagLocationChecked(val bagLocations: List<BagLocation>) :
        ForceMarkBagLocationResult()

    class ForceMarkConfirmed : ForceMarkBagLocationResult()

    class Loading : ForceMarkBagLocationResult()
}

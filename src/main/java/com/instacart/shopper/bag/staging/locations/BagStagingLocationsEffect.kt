/*
 * Defines the single effect the bag staging locations screen emits, closing it with collected
 * location entries.
 */
package com.instacart.shopper.bag.staging.locations

import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.mvi.MviEffect

sealed class BagStagingLocationsEffect : MviEffect() {
  data class CloseScreen(val bagLocationEntries: ArrayList<BagLocationEntry>) :
    BagStagingLocationsEffect()
}

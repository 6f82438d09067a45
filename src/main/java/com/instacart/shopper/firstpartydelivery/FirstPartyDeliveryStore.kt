/*
 * Holds delivery state: update replaces it, current reads the latest value.
 */
package com.instacart.shopper.firstpartydelivery

interface FirstPartyDeliveryStore {

    fun update(state: FirstPartyDeliveryState)

    fun current(): FirstPartyDeliveryState
}

/*
 * Read-only access to the current first-party delivery state.
 */
package com.instacart.shopper.firstpartydelivery

interface FirstPartyDeliveryApi {

    fun currentState(): FirstPartyDeliveryState
}

/*
 * Answers state queries with whatever the store currently holds.
 */
package com.instacart.shopper.firstpartydelivery

class FirstPartyDeliveryApiImpl(
    private val store: FirstPartyDeliveryStore
) : FirstPartyDeliveryApi {

    override fun currentState(): FirstPartyDeliveryState = store.current()
}

package com.instacart.shopper.firstpartydelivery

/*
 * State for First Party Delivery
 */
data class FirstPartyDeliveryState(
    val shopperId: Long? = null,
    val contactDispatch: ContactDispatchInfo = ContactDispatchInfo.NotEligible,
)

/*
 * Screen state that starts out loading with no packet.
 */
package com.instacart.shopper.checkout.bypass.action_required

data class ISPSBypassActionRequiredState(
    val loading: Boolean = true,
    val packet: ISPSBypassActionRequiredPacket? = null,
)

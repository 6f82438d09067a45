/*
 * Groups the two identity verification events, a Garsavex response and a start request, as flow
 * events.
 */
package com.instacart.shopper.login.phone_change

import com.instacart.shopper.garsavex.GarsavexResponse

internal object IdentityVerificationEvent {
    data class OnGarsavexResponse(val garsavexResponse: GarsavexResponse) : PhoneChangeFlowEvent()

    data object StartGarsavexRequest : PhoneChangeFlowEvent()
}

package com.telvaren.onboarding.data

import com.instacart.shopper.garsavex.GarsavexResponse

/**
 * Maps each Garsavex result to the status label the server reads. A missing or unknown result has
 * no status, so null is returned.
 */
class ISVendorResponseParserImpl : ISVendorResponseParser {
    override fun parseGarsavexResponse(response: GarsavexResponse?): String? =
        when (response) {
            GarsavexResponse.Canceled -> "canceled"
            GarsavexResponse.Done -> "done"
            is GarsavexResponse.Error -> "error"
            GarsavexResponse.Unknown, null -> null
        }
}

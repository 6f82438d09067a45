package com.telvaren.onboarding.data

import com.instacart.shopper.garsavex.GarsavexResponse

/**
 * Turns an identity-verification vendor's result into the status posted with the step.
 */
interface ISVendorResponseParser {
    fun parseGarsavexResponse(response: GarsavexResponse?): String?
}

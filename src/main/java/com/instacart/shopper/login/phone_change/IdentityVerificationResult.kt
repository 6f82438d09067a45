package com.instacart.shopper.login.phone_change

/**
 * Sealed, so a when over identity verification results can be exhaustive.
 */
internal sealed class IdentityVerificationResult : PhoneChangeFlowResult() {
    /**
     * @param referenceId Garsavex verification session id
     * @param sessionUrl Garsavex verification session url
     */
    data class StartGarsavexResult(
        val referenceId: String,
        val sessionUrl: String,
    ) : IdentityVerificationResult()
}

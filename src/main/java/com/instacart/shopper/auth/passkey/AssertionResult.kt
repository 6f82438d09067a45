/*
 * Outcomes of a credential request: none found, dismissed, unsupported, or an assertion string.
 */
package com.instacart.shopper.auth.passkey

sealed interface AssertionResult {
    object NoCredentialFound : AssertionResult
    object Dismissed : AssertionResult
    object GetCredentialUnsupported : AssertionResult
    data class Assertion(
        val assertion: String
    ) : AssertionResult
}

/*
 * Outcomes of creating a passkey: success, a passkey that already exists, or failure carrying its
 * CreatePasskeyException.
 */
package com.instacart.shopper.auth.passkey

import com.instacart.shopper.auth.passkey.authenticator.CreatePasskeyException

sealed interface CreateCredentialResult {
    object Success : CreateCredentialResult

    object PasskeyAlreadyExists : CreateCredentialResult

    data class Failed(
        val error: CreatePasskeyException
    ) : CreateCredentialResult
}

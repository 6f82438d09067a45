/*
 * Builds a PasskeyAuthException for a failed passkey creation, turning the cause into a prefixed,
 * readable message and, for WebAuthn DOM errors, a DOM error type. The single-argument constructor
 * derives both values from the throwable through the companion helpers. It then passes them,
 * together with the cause itself, to the base class.
 */
package com.instacart.shopper.auth.passkey.authenticator

import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialCustomException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialInterruptedException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException

import com.instacart.shopper.api.ext.getErrorMessage

class CreatePasskeyException constructor(
    message: String,
    domErrorType: String? = null,
    throwable: Throwable? = null,
) : PasskeyAuthException(message, domErrorType, throwable) {

    constructor(throwable: Throwable): this(
        message = createMessage(throwable),
        domErrorType = domTypeOf(throwable),
        throwable = throwable
    )

    override val errorPrefix: String = ERROR_PREFIX

    companion object {
        private const val ERROR_PREFIX = "create_passkey"
        /**
         * Known Credential Manager create failures map to fixed text. Any other
         * CreateCredentialException subtype yields null, as does a null or blank message from any
         * other throwable, and null then becomes "Unknown passkey error". For example, a
         * CreateCredentialCancellationException gives "[create_passkey] User cancelled passkey
         * flow".
         */
        private fun createMessage(throwable: Throwable): String {
            val message = when (throwable) {
                is CreateCredentialException -> when (throwable) {
                    is CreatePublicKeyCredentialDomException -> {
                        "WebAuthn DOM error of type: ${throwable.domError.type}"
                    }

                    is CreateCredentialCancellationException -> "User cancelled passkey flow"
                    is CreateCredentialInterruptedException -> "Passkey flow was interrupted"
                    is CreateCredentialProviderConfigurationException -> "Provider configuration dependency is missing"
                    is CreateCredentialNoCreateOptionException -> "No create options found"
                    is CreateCredentialCustomException -> "3rd party SDK error"
                    else -> null
                }
                else -> throwable.getErrorMessage().let {
                    if (it.isNullOrBlank()) {
                        null
                    } else {
                        it
                    }
                }
            }
            return "[$ERROR_PREFIX] ${message ?: "Unknown passkey error"}"
        }

        private fun domTypeOf(throwable: Throwable): String? {
            // Only a CreatePublicKeyCredentialDomException carries a DOM error, so every other
            // throwable gives null.
            return (throwable as? CreatePublicKeyCredentialDomException)?.domError?.type
        }
    }
}

/*
 * Wraps passkey sign-in failures in an exception whose message starts with a fixed passkey_sign_in
 * prefix. The secondary constructor builds the message from the cause, while the primary
 * constructor takes the message as given.
 */
package com.instacart.shopper.auth.passkey.authenticator

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import com.instacart.shopper.api.ext.getErrorMessage

class PasskeySignInException(
  message: String?,
  domErrorType: String? = null,
  throwable: Throwable? = null
) : PasskeyAuthException(message, domErrorType, throwable) {

  constructor(throwable: Throwable) : this(messageFor(throwable), null, throwable)

  companion object {
    private const val ERROR_PREFIX = "passkey_sign_in"

    // Known GetCredentialException subtypes map to fixed text and unlisted subtypes give null.
    // Other throwables use getErrorMessage, and a null or blank result falls back to the default.
    // For example, a NoCredentialException yields "[passkey_sign_in] No credential found for this
    // user".
    private fun messageFor(error: Throwable): String {
      val defaultMessage = "Unknown passkey error"
      val errorMessage = when (error) {
        is GetCredentialException -> when (error) {
          is GetCredentialUnsupportedException -> "Credential Manager is not supported on this device"
          is GetCredentialCancellationException -> "User cancelled passkey sign in flow"
          is GetCredentialInterruptedException -> "Passkey sign in flow was interrupted"
          is GetCredentialProviderConfigurationException -> "Provider configuration dependency is missing"
          is GetCredentialCustomException -> "3rd party SDK error"
          is NoCredentialException -> "No credential found for this user"
          else -> null
        }
        else -> error.getErrorMessage()
      }?.takeIf { it.isNotBlank() } ?: defaultMessage

      return "[${ERROR_PREFIX}] $errorMessage"
    }
  }

  override val errorPrefix: String = ERROR_PREFIX
}

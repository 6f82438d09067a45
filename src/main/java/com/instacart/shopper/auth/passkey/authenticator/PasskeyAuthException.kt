/*
 * Base passkey error that carries an optional DOM error type, the cause and a prefix supplied by
 * each subclass.
 */
package com.instacart.shopper.auth.passkey.authenticator

abstract class PasskeyAuthException(
  message: String?,
  val domErrorType: String? = null,
  val throwable: Throwable? = null
) : RuntimeException(message, throwable) {
  abstract val errorPrefix: String
}

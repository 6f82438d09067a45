/*
 * Signals an authentication failure; the cause is kept in throwable, not in RuntimeException's own
 * cause.
 */
package com.instacart.shopper.auth

class AuthenticationException(
    message: String,
    val throwable: Throwable? = null
) : RuntimeException(message)

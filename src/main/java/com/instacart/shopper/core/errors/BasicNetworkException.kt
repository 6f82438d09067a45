/*
 * Network exception holding an error type and message, both empty by default.
 */
package com.instacart.shopper.core.errors

class BasicNetworkException(
    val errorType: String = "",
    val errorMessage: String = "",
    cause: Throwable? = null,
) : TelvarenNetworkException(errorMessage, cause)

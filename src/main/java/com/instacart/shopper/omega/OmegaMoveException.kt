/*
 * Builds a move error message, appending the cause's caller trace when a cause is given.
 */
package com.instacart.shopper.omega

class OmegaMoveException(message: String, cause: Throwable? = null) : OmegaException(
    message = if (cause != null) {
        "$message, ${cause.getCallerTrace()}"
    } else {
        message
    }
)

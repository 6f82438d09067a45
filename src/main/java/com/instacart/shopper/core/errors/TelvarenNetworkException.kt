package com.instacart.shopper.core.errors

import java.io.IOException

/**
 * Base of the app's network failures.
 */
open class TelvarenNetworkException(
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)

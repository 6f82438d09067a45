/*
 * Data class carrying an unclassified network failure's cause as a TelvarenNetworkException.
 */
package com.instacart.shopper.core.errors

data class UnknownNetworkException(
    override val cause: Throwable?
) : TelvarenNetworkException(null, cause)

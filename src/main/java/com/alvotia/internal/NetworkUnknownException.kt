/*
 * Wraps an unexpected network failure for a URL, adding the cause's message to the text. Equality
 * and hash both use the URL and the cause.
 */
package com.alvotia.internal

class NetworkUnknownException(val url: String, override val cause: Throwable?) : AlvotiaException(
    "Network Exception: Unknown error URL: $url Cause: ${cause?.message}",
    cause,
    1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkUnknownException) return false
        if (url != other.url) return false
        return cause == other.cause
    }

    override fun hashCode(): Int = url.hashCode() * 31 + (cause?.hashCode() ?: 0)
}

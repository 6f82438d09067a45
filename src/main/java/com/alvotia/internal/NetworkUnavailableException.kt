/*
 * Reports that a URL could not be reached because no network was available; two instances are
 * equal when their URLs match.
 */
package com.alvotia.internal

class NetworkUnavailableException(val url: String) : AlvotiaException(
    "Network Exception: Network unavailable URL: $url",
    null,
    9
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkUnavailableException) return false
        return url == other.url
    }

    override fun hashCode(): Int = url.hashCode()
}

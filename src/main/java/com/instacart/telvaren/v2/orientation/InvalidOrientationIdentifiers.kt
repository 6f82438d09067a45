/*
 * An exception whose message lists the given identifiers, with an optional underlying cause.
 */
package com.instacart.telvaren.v2.orientation

data class InvalidOrientationIdentifiers(
    val identifiers: List<String>,
    override val cause: Throwable? = null
) : Exception(
    "Invalid orientation identifiers: $identifiers",
    cause
)

/*
 * Shared constants: the set of UTM query parameter names and a thirty-minute expiration interval
 * in milliseconds.
 */
package com.instacart.telvaren.v2.ahoy

import java.util.concurrent.TimeUnit

internal val URI_PARAMETERS = setOf(
    "utm_campaign",
    "utm_source",
    "utm_medium",
    "utm_term",
    "utm_content",
)

internal val EXPIRATION_INTERVAL_MILLIS: Long = TimeUnit.MINUTES.toMillis(30)

package com.instacart.shopper.login.utils

/**
 * Authenticate params for an assertion grant: the token from the provider (an SMS or email code,
 * or a passkey assertion), the provider's name and, when profiling has finished, its session id.
 */
internal fun makeAssertionParams(
    assertion: String,
    provider: String,
    sessionId: String?,
): Map<String, String> = makeAuthParams(
    sessionId,
    "grant_type" to "assertion",
    "assertion" to assertion,
    "provider" to provider,
)

/**
 * The given params plus the device-profiling session id; a null session id is left out.
 */
internal fun makeAuthParams(
    sessionId: String?,
    vararg params: Pair<String, String>,
): Map<String, String> =
    buildMap {
        putAll(params)
        sessionId?.let { put("session_id", it) }
    }

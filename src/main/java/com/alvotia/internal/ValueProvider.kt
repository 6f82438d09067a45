package com.alvotia.internal

/**
 * The payload writer of a named item: runs the wrapped writer on the request payload.
 */
class ValueProvider(private val writer: Function1<*, *>) : (RequestPayload) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(payload: RequestPayload) {
        (writer as (RequestPayload) -> Unit).invoke(payload)
    }
}

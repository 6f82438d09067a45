package com.alvotia.internal

/**
 * One named value of a request payload, which it writes into the payload.
 */
interface PayloadField {
    val name: String

    fun applyTo(requestPayload: RequestPayload)
}

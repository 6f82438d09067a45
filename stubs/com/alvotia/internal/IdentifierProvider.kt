// Stands in for the device-signal SDK's IdentifierProvider: the provider of a device identifier, read
// at once (currentValue) or asked asynchronously (request, which hands the outcome to the callback).
package com.alvotia.internal

interface IdentifierProvider {
    fun currentValue(): String?

    fun request(callback: (Result<Any?>) -> Unit)
}

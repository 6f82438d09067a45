// Stands in for the device-signal SDK's IdentifierProvider: the provider of the device identifier, asked asynchronously. It hands the outcome to the callback.
package com.alvotia.internal

fun interface IdentifierProvider {
    fun request(callback: (Result<Any?>) -> Unit)
}

// Stands in for the device-signal SDK's AsyncProvider: a provider asked asynchronously. It hands the outcome to the callback.
package com.alvotia.internal

fun interface AsyncProvider {
    fun request(callback: (Result<Any?>) -> Unit)
}

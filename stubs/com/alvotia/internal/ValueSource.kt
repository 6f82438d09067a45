// Stands in for the device-signal SDK's ValueSource: a value read asynchronously. It hands the outcome to the callback.
package com.alvotia.internal

fun interface ValueSource {
    fun readAsync(callback: (Result<Any?>) -> Unit)
}

// Stands in for the device-signal SDK's ValueSource: a value that can be read at once (read) or
// asynchronously (readAsync, which hands the outcome to the callback).
package com.alvotia.internal

interface ValueSource {
    fun read(): String?

    fun readAsync(callback: (Result<Any?>) -> Unit)
}

// Stands in for the device-signal SDK's SourceReadCallback: the callback of an asynchronous read, which hands the read's outcome on to the collector's callback.
package com.alvotia.internal

class SourceReadCallback(val collector: AsyncSourceCollector, callback: Function1<*, *>) : (Result<Any?>) -> Unit {
    private val target = callback

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Result<Any?>) {
        (target as (Result<Any?>) -> Unit).invoke(result)
    }
}

// Stands in for the device-signal SDK's ResultCacheSourceCallback: the callback of the cached-result request, which hands its outcome on to the collector's continuation.
package com.alvotia.internal

class ResultCacheSourceCallback(val source: ResultCacheSource, callback: Function1<*, *>) : (Result<Any?>) -> Unit {
    private val target = callback

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Result<Any?>) {
        (target as (Result<Any?>) -> Unit).invoke(result)
    }
}

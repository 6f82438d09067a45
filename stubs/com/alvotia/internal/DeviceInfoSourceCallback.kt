// Stands in for the device-signal SDK's DeviceInfoSourceCallback: the callback of the identifier request, which hands its outcome on to the collector's continuation.
package com.alvotia.internal

class DeviceInfoSourceCallback(callback: Function1<*, *>, val source: DeviceInfoSource) : (Result<Any?>) -> Unit {
    private val target = callback

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Result<Any?>) {
        (target as (Result<Any?>) -> Unit).invoke(result)
    }
}

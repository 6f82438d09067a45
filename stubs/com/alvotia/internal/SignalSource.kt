// Stands in for the device-signal SDK's SignalSource: one source of signals with its id, whether it
// can run here and the call that collects it.
package com.alvotia.internal

interface SignalSource {
    val appId: String

    fun isAvailable(): Boolean

    fun collect(request: CollectionRequest, callback: CollectionCallback)

    fun displayName(): String = appId
}

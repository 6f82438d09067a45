// Stands in for one of the device-signal SDK's hidden signal sources that SignalSourcesProvider lists. The
// SDK's class decodes its id and reads a device value; this stand-in decodes nothing, gives its own
// class name as a placeholder and is never available: asked anyway, it reports no new data.
package com.alvotia.internal

object SignalSourceB : SignalSource {
    override val appId: String = "SignalSourceB"

    override fun isAvailable(): Boolean = false

    override fun collect(request: CollectionRequest, callback: CollectionCallback) {
        callback(Result.failure(NoNewDataException(appId)))
    }
}

// Stands in for the device-signal SDK's RequestState: one signal request, with its config, the
// source it asks, and whether a result is still pending.
package com.alvotia.internal

class RequestState(val config: RequestConfig, val source: SignalSource) {
    @Volatile
    var pending: Boolean = false
}

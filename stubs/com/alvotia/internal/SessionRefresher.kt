// Stands in for the device-signal SDK's SessionRefresher: brings the SDK's session identity up to date
// with the session it holds.
package com.alvotia.internal

object SessionRefresher {
    @JvmStatic
    fun refresh() {
        SdkLifecycle.updateState()
    }
}

// Stands in for the device-signal SDK's CollectionContract: a collection module that can be paused
// and resumed, follows configuration changes, and is active or not (by its permissions).
package com.alvotia.internal

interface CollectionContract {
    val isActive: Boolean

    fun hasRequiredPermissions(): Boolean

    fun setActive(value: Boolean)

    fun pause()

    fun pauseWith(action: () -> Unit)

    fun resume()

    fun stop()

    fun onConfigChanged(config: RemoteConfig)

    fun currentState(): SdkState
}

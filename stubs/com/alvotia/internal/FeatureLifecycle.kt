// Stands in for the device-signal SDK's FeatureLifecycle: the calls a feature gets as the SDK starts
// and stops it, and as its remote settings arrive or fail.
package com.alvotia.internal

interface FeatureLifecycle {
    fun initialize()

    fun start()

    fun updateState(callback: StopCallback)

    fun onSuccess()

    fun onFailure(settings: RemoteConfig)

    fun onCancel()
}

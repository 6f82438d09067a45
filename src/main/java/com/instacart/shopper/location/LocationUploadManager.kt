package com.instacart.shopper.location

import com.jakewharton.rxrelay3.BehaviorRelay

interface LocationUploadManager {

    /**
     * Enabled carries the polling, upload-interval, displacement and accuracy settings. Disabled
     * means the server does not need location.
     */
    sealed class ServerState {
        data class Enabled(
            val intervalMillis :Long,
            val minUploadIntervalMillis: Long,
            val maxUploadIntervalMillis: Long,
            val minDisplacementMeters: Double,
            val accuracy: LocationRequest.Accuracy
        ) : ServerState()
        /**
         * Singleton state, so every Disabled value is equal.
         */
        data object Disabled : ServerState()
    }

    /**
     * The server-determined state as cached on device.
     */
    fun serverStates(): BehaviorRelay<ServerState>

    /**
     * Poll to server to see if location is needed.
     */
    fun pollNeedsLocation()

    /**
     * Release all monitors, requests, etc associated with this instance.
     */
    fun shutdown()
}

/*
 * Describes endpoint requests for logging: which of three calls was made, an optional interval and
 * what triggered it.
 */
package com.instacart.shopper.lfw

import kotlin.time.Duration

class LfwLogger {
    sealed class EndpointRequest {
        abstract val interval: Duration?
        abstract val trigger: Trigger

        data class FetchStoreRecommendations(
            override val interval: Duration?,
            override val trigger: Trigger
        ) : EndpointRequest()

        data class FetchStoresOnMap(
            override val interval: Duration?,
            override val trigger: Trigger
        ) : EndpointRequest()

        data class HeartBeat(
            override val interval: Duration?,
            override val trigger: Trigger
        ) : EndpointRequest()
    }

    /**
     * Why a request fired: the app coming to the foreground, the map starting or moving, the sheet
     * moving, a poll, a push or a real-time update.
     */
    enum class Trigger {
        Foregrounded,
        MapInitialized,
        MoveMap,
        MoveSheet,
        Poll,
        PushNotification,
        RealTime,
    }
}

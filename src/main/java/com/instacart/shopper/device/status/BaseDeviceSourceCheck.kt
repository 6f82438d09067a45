package com.instacart.shopper.device.status

import com.instacart.shopper.diagnostic.tool.api.DeviceStatus
import com.instacart.shopper.diagnostic.tool.api.DeviceStatusConfig
import com.jakewharton.rx3.replayingShare
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * Base class handles the business logic of managing deviceCheckConfig
 * subclasses of this class must implement the logic associated with their respective status value
 */
abstract class BaseDeviceSourceCheck(
    defaultConfig: () -> DeviceStatusConfig
) : DeviceStatusCheckSource {

    /**
     * defaultConfig is invoked once, at construction, so the stream always has a config to build
     * from, even before configure is called.
     */
    private val configRelay = BehaviorRelay.createDefault(defaultConfig())

    // Rebuilds the status stream on each new config and replays the latest status to new subscribers
    private val status: Flowable<DeviceStatus> = configRelay.distinctUntilChanged()
        .toFlowable(BackpressureStrategy.LATEST)
        .switchMap {
            // This runs only once the stream is subscribed, after subclass construction has
            // finished, so subclass properties are set by the time status(config) reads them.
            status(it)
        }
        .replayingShare()

    /**
     * A config equal to the current one is dropped by distinctUntilChanged and does not rebuild
     * the stream.
     */
    override fun configure(config: DeviceStatusConfig) {
        configRelay.accept(config)
    }

    override fun status(): Flowable<DeviceStatus> {
        return status
    }

    /**
     * Builds the status stream for the given config.
     */
    abstract fun status(config: DeviceStatusConfig) : Flowable<DeviceStatus>

}

package com.instacart.shopper.device.status

import com.instacart.shopper.diagnostic.tool.api.DeviceStatus
import com.instacart.shopper.diagnostic.tool.api.DeviceStatusConfig
import io.reactivex.rxjava3.core.Flowable

/**
 * The responsibility of implementations is to manage a stream of [DeviceStatus], the [DeviceStatus] can be accessed at
 * any time, if subscribed the stream will receive updates as necessary.
 */
interface DeviceStatusCheckSource {

    /**
     * Replaces the config that the status stream is built from.
     */
    fun configure(config: DeviceStatusConfig)

    /**
     * Reflects the latest config passed to configure.
     */
    fun status(): Flowable<DeviceStatus>

}

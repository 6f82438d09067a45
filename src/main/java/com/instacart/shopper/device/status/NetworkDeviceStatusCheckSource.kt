/*
 * Reports network connectivity as a DeviceStatus that has no required value. Connectivity booleans
 * are seeded with true, deduplicated, optionally routed through unsatisfactoryDelayedLast when the
 * config's delay is nonzero, and then wrapped into DeviceStatus. The GPS accuracy check combines
 * this instance's status() into its own result.
 */
package com.instacart.shopper.device.status

import com.instacart.shopper.diagnostic.tool.api.DeviceCheckEnum
import com.instacart.shopper.diagnostic.tool.api.DeviceStatus
import com.instacart.shopper.diagnostic.tool.api.DeviceStatusConfig
import com.instacart.shopper.log.Codeowner_sharedshopper_device_status_checksimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.NetworkConnectivityObserver
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Provides the network connectivity status. This status is also combined into the check by
 * [GpsAccuracyDeviceStatusCheckSource].
 */
internal class NetworkDeviceStatusCheckSource(
    private val networkConnectivityObserver: NetworkConnectivityObserver
) : BaseDeviceSourceCheck(
    defaultConfig = {
        DeviceStatusConfig(DeviceCheckEnum.NETWORK_CONNECTIVITY, null, 0)
    }
) {

    override fun status(config: DeviceStatusConfig): Flowable<DeviceStatus> {
        // Because of the true seed and distinctUntilChanged, a first observer value of true is
        // emitted only once, while a first value of false is emitted right after the seed.
        return networkConnectivityObserver.isConnectedAsync()
            .toFlowable(BackpressureStrategy.LATEST)
            .startWithItem(true) // assume a connection until the first update arrives
            .distinctUntilChanged { s -> s }
            .let { flowable ->
                if (config.unsatisfactoryDelaySeconds != 0) {
                    // The boolean is itself the satisfactory flag, so the picker returns it
                    // unchanged. switchMap cancels the previous delayed inner stream on every
                    // connectivity change.
                    flowable.switchMap(
                        unsatisfactoryDelayedLast(
                            isSatisfactoryPicker = { it },
                            unsatisfactoryDelaySeconds = config.unsatisfactoryDelaySeconds,
                            Schedulers.io()
                        )
                    )
                } else {
                    flowable
                }
            }
            .map { isConnected ->
                val team: Team? = Codeowner_sharedshopper_device_status_checksimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                logger.d("$this: Notifying observers of network change, isConnected=$isConnected")
                // The distinctUntilChanged below compares whole DeviceStatus objects with equals,
                // so equal consecutive statuses produced after the delay step are suppressed.
                DeviceStatus(
                    DeviceCheckEnum.NETWORK_CONNECTIVITY,
                    isSatisfactory = isConnected
                )
            }
            .distinctUntilChanged()
    }

}

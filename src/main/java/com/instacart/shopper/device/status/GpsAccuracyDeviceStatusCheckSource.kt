/*
 * Produces the GPS accuracy status by combining high-accuracy location updates, seeded with the
 * last known location, with the status stream of the network check. A pair counts as satisfactory
 * only when the location's accuracy is below the configured threshold and the network status is
 * satisfactory. The result is deduplicated on the satisfactory flag, optionally passed through
 * unsatisfactoryDelayedLast, and mapped into a DeviceStatus. The stream starts with an item built
 * from the current permission and provider state. Because the base class switchMaps over config
 * changes, this whole chain is rebuilt each time configure sends a different config.
 */
package com.instacart.shopper.device.status

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.diagnostic.tool.api.DeviceCheckEnum
import com.instacart.shopper.diagnostic.tool.api.DeviceStatus
import com.instacart.shopper.diagnostic.tool.api.DeviceStatusConfig
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.location.LocationRequest
import com.instacart.shopper.log.Codeowner_sharedshopper_device_status_checksimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class GpsAccuracyDeviceStatusCheckSource(
    private val locationApi: LocationClient,
    private val dependencies: LocationDependencyManager,
    private val diagnosticsNetwork: NetworkDeviceStatusCheckSource
) : BaseDeviceSourceCheck(
    defaultConfig = {
        DeviceStatusConfig(DeviceCheckEnum.GPS_ACCURACY, "320", 0)
    }
) {

    companion object {
        /**
         * Ten seconds in milliseconds, used both as the location request interval and as the
         * throttle window.
         */
        private val INTERVAL_FOR_POLLING = TimeUnit.SECONDS.toMillis(10)
    }

    /*
     * Here we are interest in monitoring 2 streams in isolation and 
     * combining 2 streams to provide a status with the latest values from each stream 
     * 
     * Streams of interest are the location updates and the network status.
     * */
    override fun status(config: DeviceStatusConfig): Flowable<DeviceStatus> {
        // combineLatest emits nothing until both inputs have emitted. If getLastLocation returns
        // null, or no location has accuracy, no GPS pair appears and only the startWithItem status
        // is seen. Locations are throttled to at most one per 10 seconds on the io scheduler.
        return Flowable.combineLatest(
            locationApi.observeLocationOptional(
                request = LocationRequest(
                    accuracy = LocationRequest.Accuracy.HIGH,
                    intervalMillis = INTERVAL_FOR_POLLING
                )
            ).startWith(Observable.just(ISOptional(locationApi.getLastLocation())))
                .flatMap(
                    { optional -> optional.orNull()?.let { Observable.just(it) } ?: Observable.empty<Location>() },
                    false
                )
                .filter { it.latLonAccuracy != null }
                .throttleLatest(
                    INTERVAL_FOR_POLLING,
                    TimeUnit.MILLISECONDS,
                    Schedulers.io()
                )
                .toFlowable(BackpressureStrategy.LATEST),
            diagnosticsNetwork.status().distinctUntilChanged { s -> s.isSatisfactory },
            BiFunction { location: Location, status: DeviceStatus -> location to status }
        )
            .map { (location: Location,
                       status: DeviceStatus) ->

                val allowed = config.valueRequired?.toDouble() ?: 0.0
                val accuracy = location.latLonAccuracy ?: 0.0
                val diff = (allowed - accuracy)
                // current accuracy value is less than allowed accuracy value and isSatisfactory is true for 
                // network diagnostics data
                accuracy to (diff > 0 && status.isSatisfactory)
            }
            .distinctUntilChanged { statusPair -> statusPair.second }
            .let { flowable ->
                if (config.unsatisfactoryDelaySeconds != 0) {
                    // switchMap drops the previous inner stream whenever a new pair arrives. Each
                    // pair therefore goes through unsatisfactoryDelayedLast with the configured
                    // seconds, with the flag taken from the pair's second element.
                    flowable.switchMap(
                        unsatisfactoryDelayedLast(
                            isSatisfactoryPicker = { it.second },
                            unsatisfactoryDelaySeconds = config.unsatisfactoryDelaySeconds,
                            Schedulers.io()
                        )
                    )
                } else {
                    // A delay of zero passes the pairs through unchanged.
                    flowable
                }
            }
            .map {
                val team: Team? = Codeowner_sharedshopper_device_status_checksimpl.CODEOWNER
                // The !! throws if teamTimberLoggers has no entry for the code owner team, and
                // that error ends the stream.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                logger.d("$this: Notifying observers of location change acc:${it.first} isSatisfactory:${it.second}")
                // valueRecorded is the accuracy that caused the flag to change. Later accuracy
                // changes that keep the same flag are dropped by the distinctUntilChanged that
                // follows.
                DeviceStatus(
                    DeviceCheckEnum.GPS_ACCURACY,
                    config.valueRequired,
                    valueRecorded = it.first,
                    isSatisfactory = it.second
                )
            }
            .distinctUntilChanged { s -> s.isSatisfactory }
            .startWithItem(
                DeviceStatus(
                    DeviceCheckEnum.GPS_ACCURACY,
                    config.valueRequired,
                    valueRecorded = 0.0,
                    // start from the current permission and location provider state
                    isSatisfactory = dependencies.arePermissionsGranted() && dependencies.areProvidersEnabled(),
                )
            )
    }

}

/*
 * Fetches a device status config when constructed, publishes its title and network delay as text,
 * then subscribes to one check source per configured type and keeps each source's latest result in
 * a shared map. The map sits in a behavior relay guarded by a lock: each source update writes its
 * entry and re-emits the same map, and a throttled stream turns it into a list of non-null
 * statuses for callers. A source error yields an unsatisfactory status and one resubscription.
 * Logout disposes the config fetch and all source subscriptions.
 */
package com.instacart.shopper.device.status.manager

import com.google.common.collect.ImmutableMap
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.device.status.DeviceStatusCheckSource
import com.instacart.shopper.diagnostic.tool.api.DeviceCheckEnum
import com.instacart.shopper.diagnostic.tool.api.DeviceStatus
import com.instacart.shopper.diagnostic.tool.api.DeviceStatusConfig
import com.instacart.shopper.diagnostic.tool.api.DiagnosticToolRepoApiImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_device_status_managerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DeviceStatusObservableImpl(
    repo: DiagnosticToolRepoApiImpl,
    private val sources: ImmutableMap<DeviceCheckEnum, @JvmSuppressWildcards DeviceStatusCheckSource>
) : DeviceStatusObservable, UserLogoutCallback {

    // Logger of the owning team, or the default logger when no team is set
    private val logger: Logger
        get() {
            val team = Codeowner_sharedshopper_device_status_managerimpl.CODEOWNER
            // The getter runs on every access, so this lookup repeats for each log call.
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    /**
     * Holds only the config fetch subscribed in init; nothing resubscribes it after a clear.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the per-source subscriptions and is cleared before a config is applied, so sources are
     * not subscribed twice.
     */
    private val sourceDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Source callbacks run on io threads and the relay holds one mutable map, so every read or
     * write of that map goes through this lock.
     */
    private val lock = Any()
    /**
     * Starts with an empty map, so the value is never null before the config arrives; a null entry
     * means a configured type with no result yet.
     */
    private val deviceStatusRelay = BehaviorRelay.createDefault<MutableMap<DeviceCheckEnum, DeviceStatus?>>(
        mutableMapOf()
    )
    /**
     * Has no value until the config fetch succeeds, so both provide methods return null before
     * then or after a failed fetch.
     */
    private val contentRelay: BehaviorRelay<Map<String, String?>> = BehaviorRelay.create()

    init {
        disposables.add(
            repo.getDeviceStatusConfig()
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = { error -> logger.i(error, "Error when fetching device status config") },
                    onSuccess = { deviceStatusChecks ->
                        contentRelay.accept(
                            mapOf(
                                "eyebrow_title" to deviceStatusChecks.eyebrowTitle,
                                "network_delay" to (deviceStatusChecks.deviceStatusConfigs.find {
                                    // With no network config, the delay is stored as null.
                                    it.type == DeviceCheckEnum.NETWORK_CONNECTIVITY
                                }?.unsatisfactoryDelaySeconds?.toString())
                            )
                        )

                        sourceDisposables.clear()
                        val initialStatusMap: MutableMap<DeviceCheckEnum, DeviceStatus?> =
                            deviceStatusChecks.deviceStatusConfigs.associateBy(
                                { it.type },
                                { null }
                            ).toMutableMap()
                        synchronized(lock) {
                            deviceStatusRelay.value?.clear()
                            // The new map has one null entry per configured type, in config order,
                            // which later fixes the order of the statuses list.
                            deviceStatusRelay.accept(initialStatusMap)
                        }
                        deviceStatusChecks.deviceStatusConfigs.forEach { config ->
                            val checkSource = sources[config.type]
                            if (checkSource == null) {
                                logger.e("No device status check source found for config type: ${config.type}")
                                // A type with no source keeps its null entry, so it never appears
                                // in the statuses list.
                                return@forEach
                            }

                            // Configure runs before status() so the stream is built from this
                            // config.
                            checkSource.configure(config)
                            // Only changes in isSatisfactory pass: two satisfactory statuses in a
                            // row with different values yield one update.
                            checkSource.status()
                                .observeOn(Schedulers.io())
                                .publish { retryOnError(it, config) }
                                .distinctUntilChanged { status -> status.isSatisfactory }
                                .subscribe(
                                    { deviceStatus ->
                                        synchronized(lock) {
                                            val deviceStatusMap =
                                                deviceStatusRelay.value!! as LinkedHashMap<DeviceCheckEnum, DeviceStatus?>
                                            deviceStatusMap[deviceStatus.type] = deviceStatus

                                            logger.d("$checkSource: Status updated: $deviceStatus")
                                            // The same map instance is re-emitted after mutation,
                                            // which is why readers copy from it under the lock.
                                            deviceStatusRelay.accept(deviceStatusMap)
                                        }
                                    },
                                    { error -> logger.e(error) }
                                )
                                .addTo(sourceDisposables)
                        }

                        logger.i("Device status checks fetched and updated: $deviceStatusChecks")
                    }
                )
        )
    }

    /**
     * With emitLast true, subscribers get at most one list per second, holding the latest map,
     * plus the final one when the stream ends.
     */
    private val statuses: Observable<List<DeviceStatus>> = deviceStatusRelay
        .map { deviceStatusMapToDeviceStatuses ->
            val deviceStatuses = synchronized(lock) { deviceStatusMapToDeviceStatuses.values.filterNotNull() }
            logger.d("$this: Statuses updated: $deviceStatuses")
            deviceStatuses
        }
        .throttleLatest(1, TimeUnit.SECONDS, Schedulers.io(), true)

    // On error, emits an unsatisfactory status for the config and retries once
    private fun retryOnError(flowable: Flowable<DeviceStatus>, config: DeviceStatusConfig): Flowable<DeviceStatus> {
        // doOnError pushes the unsatisfactory status into this relay before the error reaches the
        // merge, so the status is emitted first; retry(1) then resubscribes once, and a second
        // error reaches the subscriber's error handler.
        val errorResults = PublishRelay.create<DeviceStatus>()
        return Flowable.mergeArray(
            flowable.doOnError { error ->
                logger.e(error, "Error when fetching device status")
                errorResults.accept(
                    DeviceStatus(type = config.type, valueRequired = config.valueRequired, isSatisfactory = false)
                )
            },
            errorResults.toFlowable(BackpressureStrategy.LATEST)
        ).retry(1)
    }

    /**
     * A new subscriber gets the current map's statuses at once, since the underlying relay replays
     * its latest value.
     */
    override fun provideCurrentStatusAsync(): Observable<List<DeviceStatus>> =
        statuses

    override fun provideEyebrowTitle(): String? =
        contentRelay.value?.get("eyebrow_title")

    /**
     * Null also when the config has no network connectivity entry.
     */
    override fun provideDevicePageDelay(): String? =
        contentRelay.value?.get("network_delay")

    override fun logout() {
        logger.d("$this: logout() called")
        // The relays keep their last values, so title and delay still return the old values after
        // logout.
        clear()
    }

    private fun clear() {
        logger.d("$this: clear() called")
        synchronized(lock) {
            // Clearing keeps both containers usable, but the config fetch is not subscribed again.
            disposables.clear()
            sourceDisposables.clear()
        }
    }
}

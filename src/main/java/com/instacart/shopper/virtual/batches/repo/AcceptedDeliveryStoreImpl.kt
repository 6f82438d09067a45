/*
 * Builds a stream of recently accepted deliveries for one batch from cable car
 * "ondemand_zone_deliveries_blacklist" messages. Each message's "order_deliveries" payload is
 * parsed into add and remove operations. These are folded into a map keyed by delivery id, and the
 * map's values are emitted as a list. The first time an id is seen anywhere in this instance, its
 * latency since assignment goes to analytics. Downstream subscribers share one upstream, and the
 * stream begins with an empty list, ends with an empty list on error, and skips lists equal to the
 * previous one.
 */
package com.instacart.shopper.virtual.batches.repo

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.cable_car.CableCarApi
import com.instacart.shopper.cable_car.observeMessages
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.log.Codeowner_sharedshopper_virtual_batchesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit

internal class AcceptedDeliveryStoreImpl(
    private val analyticsApi: ISAnalyticsApi,
    private val cableCar: CableCarApi,
    private val moshi: Moshi,
    private val trueTime: ISTrueTimeImpl,
    private val ioScheduler: Scheduler,
    analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl
) {

    private val cableCarStreams = mutableMapOf<Long, Observable<List<ISAcceptedDelivery>>>()
    // Track which deliveries have been sent down so that we only track the latency once
    private val trackedLatencyDeliveryIds = Collections.synchronizedSet(mutableSetOf<Long>())

    /**
     * Needed for Moshi's reified adapter<T>() extension. Each call builds a new stream, and the
     * stream is not stored here.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun createCableCarStream(batchId: Long):
            Observable<List<ISAcceptedDelivery>> {
        val errorTeam = Codeowner_sharedshopper_virtual_batchesimpl.CODEOWNER
        // Chosen once per stream; used by doOnError before the error is turned into an empty list.
        val errorLogger: Logger = if (errorTeam != null) teamTimberLoggers[errorTeam]!! else TimberLogger
        // publish().refCount(15 s, ioScheduler) keeps one upstream connection for all subscribers
        // and drops it 15 seconds after the last one leaves, so a quick resubscribe reuses it. A
        // parse exception ends the stream with a final empty list.
        return cableCar
            .broadcastChannel
            .observeMessages("ondemand_zone_deliveries_blacklist", batchId.toString())
            .flatMap { message ->
                val blocklistOperations =
                    (message.json ?: emptyMap<String, Any>())
                        .takeIf { it.containsKey("order_deliveries") }
                        ?.let {
                            // fromJsonValue turns the already-decoded map into
                            // VirtualBatchBlocklist; a null result or missing operations leaves
                            // blocklistOperations null.
                            moshi.adapter<VirtualBatchBlocklist>().fromJsonValue(it)?.operations
                        }
                if (blocklistOperations != null) {
                    Observable.just(blocklistOperations)
                } else {
                    // A message with no "order_deliveries" key or no operations emits nothing, so
                    // scan is not fed and nothing changes downstream.
                    Observable.empty()
                }
            }
            .scan(mapOf<Long, ISAcceptedDelivery>()) { previous, operations ->
                val targetDate = DateExt.add(trueTime.safeNow(), Calendar.MINUTE, -10)
                // Works on a copy so the previously emitted map is never mutated. scan also emits
                // its empty seed first, which the later startWithItem empty list duplicates;
                // distinctUntilChanged collapses the two.
                previous.toMutableMap().apply {
                    operations.forEach { operation ->
                        val isAddOperation = operation.operationType == "add"
                        val deliveryId = operation.deliveryId
                        // A repeated add for the same id replaces the earlier entry and its
                        // assignedAt.
                        if (isAddOperation) {
                            val assignedAt = operation.assignedAt
                            // Keeps an add only if it was assigned within the last 10 minutes by
                            // trueTime: one assigned 3 minutes ago is stored, while one assigned
                            // 12 minutes ago is only logged.
                            if (assignedAt != null && targetDate.before(assignedAt)) {
                                this[deliveryId] =
                                    ISAcceptedDelivery(
                                        deliveryId,
                                        assignedAt
                                    )
                            } else {
                                // Assignment time is missing or more than 10 minutes old, so the operation is discarded
                                val team = Codeowner_sharedshopper_virtual_batchesimpl.CODEOWNER
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.d("Received an outdated blocklisted delivery: $deliveryId")
                            }
                        } else if (operation.operationType == "remove") {
                            // Removing an id that is not in the map does nothing; operation types
                            // other than "add" and "remove" are ignored.
                            remove(deliveryId)
                        }
                    }
                }
            }
            .doOnNext {
                // trackedLatencyDeliveryIds is shared by every stream from this instance and is
                // never cleared, so a delivery that is removed and later re-added is not tracked
                // again. The synchronized set keeps concurrent add calls from several streams
                // consistent.
                it.values.forEach { delivery ->
                    // Only track the latency for the first time a delivery is seen
                    if (trackedLatencyDeliveryIds.add(delivery.id)) {
                        val now = trueTime.safeNow()
                        // Clamped to zero when assignedAt is later than trueTime's now.
                        val elapsedMilliseconds = (now.time - delivery.assignedAt.time).coerceAtLeast(0L)
                        // toSeconds truncates, so 1999 ms is reported as 1 second.
                        val elapsedSeconds =
                            TimeUnit.MILLISECONDS.toSeconds(elapsedMilliseconds)
                        val builder = ISAnalyticsDataBuilder("cable_car.blocklist_latency")
                        builder.properties.put("delivery_id", delivery.id)
                        builder.properties.put("seconds", elapsedSeconds)
                        builder.properties.put("milliseconds", elapsedMilliseconds)
                        builder.properties.put("source", "cablecar")
                        analyticsApi.track(builder)
                    }
                }
            }
            .map { it.values.toList() }
            .doOnError { errorLogger.e(it) }
            .startWithItem(listOf())
            .onErrorReturnItem(listOf())
            .distinctUntilChanged()
            .publish()
            .refCount(15, TimeUnit.SECONDS, ioScheduler)
    }
}

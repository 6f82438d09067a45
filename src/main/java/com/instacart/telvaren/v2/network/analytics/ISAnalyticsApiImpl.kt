/*
 * Turns analytics calls from many track entry points into one stream of events and routes each
 * event to Rise, Snowplow or Firebase once the dependency graph is created. The track methods only
 * push an Event into a PublishRelay. onCreateGraph subscribes to two merged streams. The first
 * reacts to driver and opt-in changes: it replays queued Rise events, sets user identity and
 * switches Firebase collection on or off. The second filters relay events by the latest opt-in
 * value and enriches Snowplow payloads from the repositories before sending them. Events pushed
 * before that subscription exists are not replayed, and onDestroyGraph disposes the subscription
 * and flushes Rise.
 */
package com.instacart.telvaren.v2.network.analytics

import android.os.Bundle
import android.os.Build
import android.os.Trace
import com.google.firebase.analytics.FirebaseAnalytics
import com.instacart.events.EventCollectorBackend
import com.instacart.telvaren.v2.ISApplication
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsAsyncTrackingRouletteImpl
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.SnowplowAnalytics
import com.instacart.shopper.analytics.rise.RiseAnalyticsIntegration
import com.instacart.shopper.analytics.structured.StructuredEvent
import com.instacart.shopper.analytics.structured.StructuredEventConsentReceived
import com.instacart.shopper.api.analytics.Ahoy
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsAsyncExtras
import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderIFace
import com.instacart.shopper.api.analytics.ISBatchDiagnostics
import com.instacart.shopper.api.analytics.ISConversionEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.core.utils.android.DeviceIdHolderImpl
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.scan.ISScanRepoApiImpl
import com.instacart.shopper.scan.belritra.ScanRouletteImpl
import com.jakewharton.rxrelay3.PublishRelay
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom

class ISAnalyticsApiImpl(
    private val context: ISApplication,
    private val driverRepo: Lazy<ISDriverRepoApi>,
    private val batchRepo: Lazy<ISBatchRepoApi>,
    private val deliveryRepoApi: Lazy<OrderDeliveryApi>,
    private val orderItemsRepo: Lazy<ISOrderItemsRepoApi>,
    private val batchDiagnostics: Lazy<ISBatchDiagnostics>,
    private val riseIntegration: RiseAnalyticsIntegration,
    private val snowplow: Lazy<SnowplowAnalytics>,
    private val firebase: Lazy<FirebaseAnalytics>,
    private val ahoy: Lazy<Ahoy>,
    private val scheduler: Scheduler,
    private val appLifecycle: AppLifecycle,
    private val deviceIdHolder: DeviceIdHolderImpl,
    private val optIn: Lazy<ISAnalyticsOptIn>,
    private val clientMonitoring: ClientMonitoringApi,
    private val analyticsRoulette: AnalyticsAsyncTrackingRouletteImpl
) : ISAnalyticsApi, AnalyticsApi, EventCollectorBackend, DaggerGraphCallback {

    /**
     * Every track entry point pushes into this relay. A PublishRelay keeps nothing, so events
     * accepted while no subscriber is attached are lost.
     */
    private val relay = PublishRelay.create<Event>()
    /**
     * Holds the single subscription made in onCreateGraph so that onDestroyGraph can dispose it.
     */
    private val disposable = SerialDisposable()
    /**
     * Rise init runs once, on first access, whether that comes from the driver stream, a Rise
     * event or onDestroyGraph.
     */
    private val riseAnalytics by lazy {
        riseIntegration.riseAnalytics.init()
        riseIntegration
    }

    override fun onCreateGraph() {
        // The trace section is ended in the finally block, so it closes even if wiring the streams
        // throws.
        Trace.beginSection("Analytics.init")
        try {
            // Only the exact variant "CONTROL" counts as control. In control, driver work and
            // relay events run on whichever thread emits them; otherwise both are moved onto the
            // scheduler.
            val isControl = (analyticsRoulette.client as RouletteClient)
                .evaluate(Features.newExperiment("mp_shopper_analytics_async_tracking")) == "CONTROL"

            // Driver Events
            val driverEvents = Observables.combineLatest(
                driverRepo.get().observeDriver(),
                optIn.get().isOptedIn()
            ) { driver, optedIn ->
                driver to optedIn
            }
                // Handle any requests using the latest driver after they've been resolved
                .concatMapCompletable { pair ->
                    val driverResolved = pair.first
                    // concatMapCompletable handles each driver and opt-in pair one at a time, in
                    // arrival order, so identity and collection updates never overlap.
                    val latestOptedIn = pair.second

                    // fromAction defers the work until the completable is subscribed, which makes
                    // the subscribeOn choice below take effect.
                    val driverEventsCompletable = Completable.fromAction {
                        // Start analytics events queued before this point
                        driverResolved.value?.let { driver ->
                            if (driver.id != 0L) {
                                // A driver id of 0 skips both the Rise replay and the identity
                                // update. Collection is still switched on or off below.
                                riseAnalytics.run {
                                    // shopperData is assigned before the queued events are
                                    // replayed through track.
                                    shopperData = driver
                                    // The queue is copied before it is cleared, so the replay
                                    // iterates over a snapshot rather than the live queue.
                                    val queued = startupQueue.queue.toList().also {
                                        startupQueue.queue.clear()
                                    }
                                    queued.forEach(::track)
                                }

                                // User identity is only pushed to Snowplow and Firebase while the
                                // shopper is opted in.
                                if (latestOptedIn) {
                                    // Update user identity values
                                    val userId = driver.id.toString()
                                    // This builder exists only to assemble identify properties, so
                                    // its action stays empty.
                                    val dataBuilder = ISAnalyticsDataBuilder(action = "")
                                    dataBuilder.properties.apply {
                                        put("app_version", "4.481.5")
                                        put("channel", "store")
                                        put("device", Build.DEVICE)
                                        put("device_model", Build.MODEL)
                                        put("device_manufacturer", Build.MANUFACTURER)
                                        put("platform", "android")
                                        put("os_version", Build.VERSION.RELEASE)
                                    }
                                    // The driver is merged in after the device properties have
                                    // been put.
                                    dataBuilder.with(driver)
                                    val snowplowData = dataBuilder.build()

                                    // The user id is the driver id in decimal, for example id 42
                                    // becomes "42", and both backends receive the same value.
                                    snowplow.get().identify(snowplowData, userId)
                                    firebase.get().setUserId(userId)

                                    // Common Snowplow event properties that should also be User Properties on Firebase events
                                    snowplowData["primary_zone_id"]?.let {
                                        // This is set only when the built identify data holds a
                                        // non-null primary_zone_id.
                                        firebase.get().setUserProperty("primary_zone_id", it.toString())
                                    }
                                }
                            }
                        }
                        // Let Firebase know when analytics can be collected
                        val optedIn = latestOptedIn && driverResolved.isPresent()
                        // Collection requires both opt-in and a present driver. For example, opted
                        // in with no driver gives false, and the data is then reset below.
                        firebase.get().setAnalyticsCollectionEnabled(optedIn)
                        // When disabled - let Firebase reset analytics-related data
                        if (!optedIn) {
                            firebase.get().resetAnalyticsData()
                        }
                    }

                    // In the non-control case the action runs on the scheduler instead of the
                    // thread that emitted the pair.
                    if (isControl) {
                        driverEventsCompletable
                    } else {
                        driverEventsCompletable.subscribeOn(scheduler)
                    }
                } as Completable

            // Analytics Events
            val analyticsEvents: Observable<Pair<Event, Boolean>> = if (isControl) {
                // withLatestFrom drops relay events until isOptedIn has emitted at least once.
                // After that, each event is paired with the most recent opt-in value.
                relay
            } else {
                relay.observeOn(scheduler)
            }.withLatestFrom(optIn.get().isOptedIn())

            // Both streams share one subscription. An error reaching the merge ends it and is only
            // logged as a warning, so the Snowplow branch swallows its own errors.
            val analyticsDisposable = Completable
                .mergeArray(
                    driverEvents,
                    analyticsEvents.flatMapCompletable { event ->
                        val (eventPayload: Event, optedIn: Boolean) = event
                        // A Rise consent event passes even when the shopper is opted out, so the
                        // consent itself can still be recorded.
                        val isRiseConsentEvent = (eventPayload as? Event.RiseEvent)?.structuredEvent is StructuredEventConsentReceived
                        if (!optedIn && !isRiseConsentEvent) {
                            // Opted-out events complete immediately and are not sent anywhere.
                            Completable.complete()
                        } else when (eventPayload) {
                            is Event.RiseEvent -> {
                                Completable.fromAction {
                                    riseAnalytics.track(eventPayload.structuredEvent)
                                }
                            }

                            is Event.SnowplowEvent -> {
                                // Ahoy tokens, the device id and the foreground flag are read when
                                // the event is processed, not when track was called.
                                val dataBuilder = eventPayload.builder
                                    .with(context) // Augment the properties with global properties
                                    .apply {
                                        // Internal global properties
                                        ahoy.get().let {
                                            properties.put("ahoy_visit_token", it.visitToken)
                                            properties.put("ahoy_visitor_token", it.visitorToken)
                                        }

                                        properties.put("device_id", deviceIdHolder.getDeviceId())
                                        properties.put("in_foreground", appLifecycle.isForegroundSync())
                                    }
                                // Each Maybe emits the same mutated dataBuilder. Empty ones, such
                                // as a missing driver or a failed driver lookup, are simply
                                // skipped.
                                val augmentations = mutableListOf<Maybe<ISAnalyticsDataBuilderIFace>>().apply {
                                    // Initial call must include the original event and its common properties
                                    add(Maybe.just(dataBuilder as ISAnalyticsDataBuilderIFace))
                                    // Rehydrate driver
                                    add(
                                        driverRepo.get()
                                            .observeDriver()
                                            .firstOrError()
                                            .onErrorComplete()
                                            .filter { it.isPresent() }
                                            .map { it.value() as ISDriver }
                                            .map { dataBuilder.with(it) }
                                    )

                                    // Extras are read from a build of the builder, and rehydration
                                    // by id happens only when they are an ISAnalyticsAsyncExtras.
                                    val extras = dataBuilder.build()["extras"]
                                    if (extras is ISAnalyticsAsyncExtras) {
                                        // Ids may arrive as Long or as String. For example, "123"
                                        // becomes 123L, while "abc" or an absent key leaves the id
                                        // null and skips that lookup.
                                        var batchId = extras.extrasMap["batch_id"] as? Long
                                        var deliveryId = extras.extrasMap["order_delivery_id"] as? Long
                                        var orderItemId = extras.extrasMap["order_item_id"] as? Long

                                        // Fall back to String values when the ids are not Longs
                                        if (batchId == null) {
                                            batchId = (extras.extrasMap["batch_id"] as? String)?.toLongOrNull()
                                        }
                                        if (deliveryId == null) {
                                            deliveryId = (extras.extrasMap["order_delivery_id"] as? String)?.toLongOrNull()
                                        }
                                        if (orderItemId == null) {
                                            orderItemId = (extras.extrasMap["order_item_id"] as? String)?.toLongOrNull()
                                        }

                                        // Rehydrate Shop and Zone
                                        batchId?.let {
                                            // The batch lookup waits for the first present value
                                            // from batchStream and maps it through
                                            // ISScanRepoApiImpl(dataBuilder).
                                            add(
                                                batchRepo.get()
                                                    .batchStream(it, true)
                                                    .filter { p -> p.isPresent() }
                                                    // Fill in batch extras
                                                    .map(ISScanRepoApiImpl(dataBuilder))
                                                    .firstElement()
                                                    .cast(ISAnalyticsDataBuilderIFace::class.java)
                                            )
                                            // Delivery rehydration is nested, so it is added only
                                            // when a batch id was found.
                                            deliveryId?.let { id ->
                                                add(
                                                    deliveryRepoApi.get()
                                                        .deliveryStream(id)
                                                        .filter { p -> p.isPresent() }
                                                        // Fill in delivery extras
                                                        .map<ISAnalyticsDataBuilderIFace> { dataBuilder.with(it.value()) }
                                                        .firstElement()
                                                )
                                            }
                                        }

                                        // Rehydrate Order Item
                                        orderItemId?.let { id ->
                                            add(orderItemsRepo.get().orderItemMaybe(id).map { dataBuilder.with(it) })
                                        }
                                    }

                                    // Add latest batch if batch_id does not exist
                                    if (dataBuilder.properties["batch_id"] == null) {
                                        // This check runs while the list is being built, before
                                        // any Maybe above has executed. It therefore sees only the
                                        // caller's properties plus the ones added during
                                        // augmentation.
                                        add(
                                            batchRepo.get()
                                                .currentActiveBatch()
                                                // Fill in batch extras
                                                .map(ScanRouletteImpl(dataBuilder))
                                                .cast(ISAnalyticsDataBuilderIFace::class.java)
                                        )
                                    }
                                }
                                // concat subscribes to the Maybes in list order, one after
                                // another. The first one always emits, so lastElement yields the
                                // builder after every augmentation, and batch diagnostics are then
                                // applied to it.
                                Maybe.concat(augmentations)
                                    .lastElement()
                                    .flatMapSingle { builder ->
                                        // Augment batch diagnostics last
                                        batchDiagnostics.get().tryAddAnalytics(builder)
                                    }
                                    .doOnSuccess { builder ->
                                        // Notify Snowplow with cleaned json
                                        snowplow.get().track(
                                            eventPayload.action,
                                            @Suppress("UNCHECKED_CAST")
                                            (CollectionExt.jsonSafeMap(builder.build()!!) as MutableMap<String, Any>)
                                                .apply { this.remove("extras") }
                                        )
                                    }
                                    .subscribeOn(scheduler)
                                    // Shouldn't be any consumers of the result
                                    .ignoreElement()
                                    .onErrorComplete()
                            }

                            is Event.FirebaseEvent -> {
                                // Firebase events skip enrichment and are logged with the bundle
                                // as given, which may be null.
                                Completable.fromAction {
                                    firebase.get().logEvent(
                                        eventPayload.eventName,
                                        eventPayload.bundle
                                    )
                                }
                            }
                        }
                    }
                )
                .observeOn(scheduler)
                .subscribeBy(
                    onError = TimberLogger.Companion::w
                )
            // SerialDisposable.set disposes any earlier subscription, so a repeated onCreateGraph
            // does not leave two pipelines running.
            disposable.set(analyticsDisposable)
        } finally {
            // Ending the trace section is matched to the beginSection at the top of onCreateGraph.
            Trace.endSection()
        }
    }

    override fun onDestroyGraph() {
        // The stream is disposed before the flush, so no further events reach Rise while it is
        // being flushed.
        disposable.get()?.dispose()
        // Accessing riseAnalytics here runs Rise init if nothing has touched it earlier.
        riseAnalytics.riseAnalytics.flush()
    }

    override fun track(dataBuilder: ISAnalyticsDataBuilderIFace) {
        // The builder's own action becomes the Snowplow action.
        track(dataBuilder.action, dataBuilder)
    }

    override fun track(eventInfo: AnalyticsEvent) {
        // The event name is used both as the Snowplow action and as the builder's action, and the
        // event's properties are merged into the builder.
        val resolvedAction = eventInfo.eventName
        val dataBuilder = ISAnalyticsDataBuilder(resolvedAction).apply {
            with(eventInfo.properties)
        }
        track(resolvedAction, dataBuilder)
    }

    override fun trackAppLaunch() {
        // With a null builder, the Snowplow path substitutes an empty builder, so the event still
        // gets the global and rehydrated properties.
        track(
            action = "app.cold_launch",
            dataBuilder = null
        )
        // The monitoring counter is incremented directly, so it is not affected by opt-in.
        clientMonitoring.increment("app.cold_launch", null)
    }

    override fun trackConversionEvent(event: ISConversionEvent, bundle: Bundle?) {
        // Conversion events go only to Firebase under the Google event name, but still pass
        // through the opt-in gate.
        val eventPayload = Event.FirebaseEvent(
            eventName = event.googleEventName,
            bundle = bundle
        )
        relay.accept(eventPayload)
    }

    override fun trackEvent(event: StructuredEvent) {
        // Rise events are queued on the relay, and the opt-in gate applies to them except for
        // consent events.
        val eventPayload = Event.RiseEvent(event)
        relay.accept(eventPayload)
    }

    /**
     * All Snowplow tracking funnels through here, and the action passed in overrides whatever the
     * builder holds.
     */
    fun track(action: String, dataBuilder: ISAnalyticsDataBuilderIFace?) {
        val eventPayload = Event.SnowplowEvent(
            action = action,
            builder = dataBuilder ?: ISAnalyticsDataBuilder(action = "")
        )
        relay.accept(eventPayload)
    }

    override fun track(action: String, name: String, value: String) {
        // A single name and value pair becomes the only caller-supplied property.
        val dataBuilder: ISAnalyticsDataBuilderIFace = ISAnalyticsDataBuilder(action = "").apply {
            properties.put(name, value)
        }
        track(action, dataBuilder)
    }

    override fun track(action: String) {
        // This sends an event with no caller-supplied properties.
        track(action, null)
    }

    override fun track(action: String, arguments: Map<String, Any?>) {
        // The argument map is merged into an empty builder before it is queued.
        val dataBuilder = ISAnalyticsDataBuilder(action = "")
        dataBuilder.with(arguments)
        track(action, dataBuilder)
    }
}

/*
 * Turns lifecycle callbacks of screens into analytics events. Each callback is logged, and pause,
 * resume, start and stop are passed to track. track sends a legacy event for Trackable owners and,
 * unless switched off, a structured event. On view_appear it looks up the active batch once and
 * caches the result in a relay. Each view_appear or view_disappear listener then reads that cached
 * value to choose between the on-batch and off-batch event types. All structured subscriptions
 * live in one CompositeDisposable, which belongs to the last screen that appeared.
 */
package com.instacart.shopper.analytics

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.analytics.structured.StructuredEvent
import com.instacart.shopper.analytics.structured.StructuredOffBatchScreenViewAppearEvent
import com.instacart.shopper.analytics.structured.StructuredOffBatchScreenViewDisappearEvent
import com.instacart.shopper.analytics.structured.StructuredOnBatchScreenViewAppearEvent
import com.instacart.shopper.analytics.structured.StructuredOnBatchScreenViewDisappearEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.log.Codeowner_sharedshopper_analyticsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.ReadOnlyOmegaEngine
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.jakewharton.rxrelay3.BehaviorRelay
import dagger.Lazy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.WeakHashMap

class ScreenTrackingObserver(
    private val analyticsApi: Lazy<AnalyticsApi>,
    private val batchRepo: ISBatchRepoApi,
    private val omegaEngine: ReadOnlyOmegaEngine,
    private val analyticsRoulette: AnalyticsRouletteImpl
) : DefaultLifecycleObserver {

    /**
     * Holds both the batch lookup and any waiting event listeners. It is cleared on each
     * view_appear and when the owning screen is destroyed.
     */
    private val structuredDisposable = CompositeDisposable()

    // Screen whose view_appear started the subscriptions currently held in structuredDisposable
    private var structuredOwner: LifecycleOwner? = null

    /**
     * Latest batch data for the current screen. An empty optional means the lookup has not
     * finished yet. Because it is a BehaviorRelay, a view_disappear listener gets the value cached
     * at the last view_appear right away.
     */
    private val batchTrackingData = BehaviorRelay.create<ISOptional<BatchTrackingData>>()

    /**
     * Evaluated once, on first use, and kept for the life of this observer. The legacy toggle in
     * track is evaluated on every call instead.
     */
    private val structuredScreenTrackingKillswitch: Boolean
            by lazy {
                analyticsRoulette.client.evaluate(FeatureToggle("platform_fulfillment_screen_tracking_kill_switch"))
            }

    /**
     * A snapshot of the batch context taken at view_appear. The off-batch case carries no data.
     */
    private sealed interface BatchTrackingData {
        data object OffBatchTrackingData : BatchTrackingData
        data class OnBatchTrackingData(
            val omegaStateScreenName: String,
            val batchId: Long,
            val orderDeliveryIds: List<Long>,
            val warehouseId: Long?,
            val warehouseLocationId: Long?
        ) : BatchTrackingData
    }

    // Logger of the owning team, falling back to the default Timber logger
    private fun teamLogger(): Logger {
        val team = Codeowner_sharedshopper_analyticsimpl.CODEOWNER
        // The !! means the lookup must find an entry for any non-null team.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /**
     * analyticsScreen name
     * or if unavailable, the legacy screen name
     * Otherwise, the class name
     */
    private fun LifecycleOwner.getScreenName(): String {
        (this as? NamedScreen)?.analyticsScreen?.let {
            // An Unknown analyticsScreen counts as missing, so lookup falls through to the legacy
            // name or the class name.
            if (it is AnalyticsScreen.Unknown) null else it.screenName
        }?.let {
            return it
        }

        (this as? LegacyNamedScreen)?.let {
            return it.screenName
        }

        return this::class.java.simpleName
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        teamLogger().tag(owner.javaClass.simpleName).d("~> $owner onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        teamLogger().tag(owner.javaClass.simpleName).d("<~ $owner onDestroy")
        // The check on the owner stops another screen's destruction from cancelling subscriptions
        // that belong to the screen now shown.
        if (owner === structuredOwner) {
            structuredDisposable.clear()
            structuredOwner = null
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        teamLogger().tag(owner.javaClass.simpleName).v("<~~ $owner onPause")
        // Both background and foreground reach only the legacy path, because the structured block
        // excludes them.
        track(owner, "background", emptyMap())
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        teamLogger().tag(owner.javaClass.simpleName).v("~~> $owner onResume")
        track(owner, "foreground", emptyMap())
    }

    /**
     * Start time of the most recent onStart of any owner. onStop uses it when its owner has no
     * entry in startTimesMs.
     */
    private var startTimeMs = System.currentTimeMillis()
    /**
     * Weak keys let destroyed screens be garbage collected without an explicit remove.
     */
    private val startTimesMs = WeakHashMap<LifecycleOwner, Long>()
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        startTimeMs = System.currentTimeMillis()
        startTimesMs[owner] = startTimeMs
        teamLogger().tag(owner.javaClass.simpleName).v("~~> $owner onStart")
        track(owner, "view_appear", emptyMap())
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        teamLogger().tag(owner.javaClass.simpleName).v("<~~ $owner onStop")
        // Example: start at 10,000 ms and stop at 12,500 ms gives 2,500 / 1000 = 2.5 seconds.
        val ownerStartTimeMs = startTimesMs.remove(owner) ?: startTimeMs
        val timeFromViewAppearSeconds = (System.currentTimeMillis() - ownerStartTimeMs).toDouble() / 1000
        track(owner, "view_disappear", mapOf("time_from_view_appear_seconds" to timeFromViewAppearSeconds))
    }

    fun track(owner: LifecycleOwner, action: String, properties: Map<String, Any>) {
        // The legacy path runs unless the disable toggle is on. It fires for every action,
        // foreground and background included.
        if (!analyticsRoulette.client.evaluate(FeatureToggle("platform_fulfillment_disable_legacy_screen_tracking"))) {
            if (owner is Trackable) {
                val type = when (owner) {
                    is Activity -> "activity"
                    is Fragment -> "fragment"
                    else -> null
                }
                val params = if (type != null) {
                    mapOf("type" to type)
                } else {
                    mapOf()
                }

                // Map + gives priority to later maps, so caller properties override params, and
                // params override the screen event's own properties.
                val screenEvent = owner.screenEvent(action)
                analyticsApi.get().track(
                    AnalyticsEvent(
                        screenEvent.event,
                        screenEvent.action,
                        screenEvent.properties + params + properties
                    )
                )
            }
        }

        // Structured events need the kill switch off and an action other than foreground or
        // background. IgnoreForRiseScreenTracking screens are skipped only while the view-based
        // toggle is on.
        if (
            // Kill switch for structured screen tracking
            !structuredScreenTrackingKillswitch &&
            // Screens marked as ignored are skipped when view-based screen tracking is enabled
            (owner !is IgnoreForRiseScreenTracking ||
                !analyticsRoulette.client.evaluate(FeatureToggle("ful_mf_android_view_based_screen_tracking"))) &&
            action != "foreground" &&
            action != "background"
        ) {
            if (action == "view_appear") {
                // Cancels the previous screen's lookup and any listeners still waiting, then gives
                // ownership to this screen.
                structuredDisposable.clear()
                structuredOwner = owner
                // Resets the relay to empty so that listeners wait for this screen's fresh batch
                // data rather than take the previous screen's.
                batchTrackingData.accept(ISOptional(null))
                // When there is no active batch, defaultIfEmpty turns the empty result into an
                // absent optional, which maps to off-batch. An error is only logged, and the relay
                // then stays empty.
                batchRepo.currentActiveBatch()
                    .flatMapSingle { activeBatch ->
                        omegaEngine.results(activeBatch.id)
                            .firstOrError()
                    }
                    .defaultIfEmpty(ISOptional(null))
                    .map { optional ->
                        if (optional.isPresent) {
                            // Only the first omega result is used. Screen key, deliveries and
                            // warehouse fields default to "unknown", an empty list and null when
                            // the meta lacks them.
                            val target = optional.value()
                            BatchTrackingData.OnBatchTrackingData(
                                omegaStateScreenName = target.screen?.key ?: "unknown",
                                batchId = target.meta.batchId(),
                                orderDeliveryIds = (target.meta as? OmegaMetaWithDeliveries)?.orderDeliveryIds
                                    ?: emptyList(),
                                warehouseId = (target.meta as? OmegaMetaWithWarehouse)?.warehouseId,
                                warehouseLocationId = (target.meta as? OmegaMetaWithWarehouse)?.warehouseLocationId,
                            )
                        } else {
                            BatchTrackingData.OffBatchTrackingData
                        }
                    }
                    .map { ISOptional(it) }
                    .doOnSuccess { batchTrackingData.accept(it) }
                    .subscribeBy(
                        onSuccess = {
                            // no-op
                        },
                        onError = teamLogger()::e
                    ).addTo(structuredDisposable)
            }

            // take(1) emits one event per call. It fires as soon as a non-empty value is in the
            // relay, or once the lookup started above delivers one.
            batchTrackingData
                .mapNotNull()
                .take(1)
                .doOnNext { batchTrackingData: BatchTrackingData ->
                    val structuredEvent: StructuredEvent = when (action) {
                        "view_appear" -> {
                            // For example, no active batch gives OffBatchTrackingData, which here
                            // yields StructuredOffBatchScreenViewAppearEvent carrying only the
                            // screen name.
                            when (batchTrackingData) {
                                BatchTrackingData.OffBatchTrackingData -> {
                                    StructuredOffBatchScreenViewAppearEvent(owner.getScreenName())
                                }

                                is BatchTrackingData.OnBatchTrackingData -> {
                                    StructuredOnBatchScreenViewAppearEvent(
                                        screenName = owner.getScreenName(),
                                        omegaStateScreenName = batchTrackingData.omegaStateScreenName,
                                        batchId = batchTrackingData.batchId,
                                        orderDeliveryIds = batchTrackingData.orderDeliveryIds,
                                        warehouseId = batchTrackingData.warehouseId,
                                        warehouseLocationId = batchTrackingData.warehouseLocationId
                                    )
                                }
                            }
                        }
                        "view_disappear" -> {
                            // A missing or non-Double duration becomes -1.0, as happens when track
                            // is called directly without the property.
                            val timeFromViewAppearSeconds = properties["time_from_view_appear_seconds"] as? Double
                                ?: -1.0

                            // The batch context reported here is the one cached at the last
                            // view_appear, not looked up again at disappear.
                            when (batchTrackingData) {
                                BatchTrackingData.OffBatchTrackingData -> {
                                    StructuredOffBatchScreenViewDisappearEvent(
                                        timeFromViewAppearSeconds,
                                        owner.getScreenName()
                                    )
                                }

                                is BatchTrackingData.OnBatchTrackingData -> {
                                    StructuredOnBatchScreenViewDisappearEvent(
                                        screenName = owner.getScreenName(),
                                        omegaStateScreenName = batchTrackingData.omegaStateScreenName,
                                        batchId = batchTrackingData.batchId,
                                        orderDeliveryIds = batchTrackingData.orderDeliveryIds,
                                        warehouseId = batchTrackingData.warehouseId,
                                        warehouseLocationId = batchTrackingData.warehouseLocationId,
                                        timeSinceViewAppearSeconds = timeFromViewAppearSeconds
                                    )
                                }
                            }
                        }

                        else -> throw IllegalStateException("Unhandled screen tracking action: $action")
                    }
                    // An action other than the two above throws inside doOnNext, and the onError
                    // logger reports it instead of sending an event.
                    analyticsApi.get().trackEvent(structuredEvent)
                }
                .subscribeBy(
                    onNext = { /* no-op */ },
                    onError = teamLogger()::e,
                    onComplete = { },
                ).addTo(structuredDisposable)
        }
    }
}

/*
 * Hosts a standalone batch acceptance screen: an acceptance sheet inflated from a stub, drawn over
 * a batch map. The batch event source and ids come from intent extras. The source sets the
 * app-flow tag type, the analytics event name and which BatchAcceptanceData variant is built.
 * onCreate wires the sheet, the map presenter chain and an anonymous BatchAcceptanceHost into a
 * lifecycle observer made by the injected factory, then asks it to show the batch. The observer
 * reports back through the host, which binds map data, rebuilds the top bar, or finishes the
 * activity.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import android.os.Bundle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.app.quality.AppFlowTag
import com.instacart.shopper.app.quality.BatchAcceptance
import com.instacart.shopper.app.quality.BatchAcceptanceType
import com.instacart.shopper.app.quality.TaggableFlow
import com.instacart.shopper.batch.acceptance.analytics.EventName
import com.instacart.shopper.batch.acceptance.sheet.BatchAcceptanceSheetControl
import com.instacart.shopper.batch.acceptance.sheet.BatchAcceptanceSheetViewFactoryImpl
import com.instacart.shopper.batch.acceptance.sheet.impl.R
import com.instacart.shopper.batch.acceptance.sheet.support.AnimationData
import com.instacart.shopper.batch.evaluation.batch_acceptance.di.BatchAcceptanceComponent
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAcceptanceData
import com.instacart.shopper.batch.evaluation.batch_acceptance.map.BatchAcceptanceMapPresenter
import com.instacart.shopper.batch.evaluation.batch_acceptance.map.BatchMapPresenter
import com.instacart.shopper.batch.evaluation.impl.R as EvaluationR
import com.instacart.shopper.batch.evaluation.impl.databinding.StandaloneBatchAcceptanceActivityBinding
import com.instacart.shopper.batch.evaluation.map.BatchMapData
import com.instacart.shopper.batch.evaluation.map.DefaultBatchMapDelegate
import com.instacart.shopper.batch.evaluation.topbar.TopBarData
import com.instacart.shopper.batch.evaluation.topbar.toConfig
import com.instacart.shopper.core.utils.android.ext.getStringExtraOrFinish
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.lfw.map.top.bar.MapTopBarImpl
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.models.MarkerBadgeFactory
import com.instacart.shopper.maps.utilities.views.ISMapLayout
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.ISMapViewFactory
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class StandaloneBatchAcceptanceActivity : BaseActivity<BatchAcceptanceComponent.Parent>(), Trackable, TaggableFlow, BatchAcceptTakeoverDisabledActivity {

    @Inject
    lateinit var acceptanceFactory: BatchAcceptanceSheetViewFactoryImpl

    @Inject
    lateinit var supportFactory: BatchAcceptanceSupportFactory

    @Inject
    lateinit var locationClient: LocationClient

    @Inject
    lateinit var mediaPlayer: MediaPlayerApi

    @Inject
    lateinit var mapTopBar: MapTopBarImpl

    /**
     * Assigned in onCreate only after the sheet and host exist, because the factory takes both.
     */
    private lateinit var batchAcceptanceSupport: BatchAcceptanceLifecycleObserver

    /**
     * Both stay null until onCreate fills them, so callbacks read them at call time rather than
     * capturing them early.
     */
    private var sheet: BatchAcceptanceSheetControl? = null
    private var mapLayout: ISMapLayout<BatchMapData>? = null

    /**
     * Inflated with no parent on first access, in onCreate, and then attached through
     * setContentView; the lazy uses no locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        StandaloneBatchAcceptanceActivityBinding.bind(
            layoutInflater.inflate(
                EvaluationR.layout.standalone_batch_acceptance_activity,
                null,
                false
            )
        )
    }

    /**
     * A missing or unrecognized source extra becomes UNKNOWN, which falls through to LIST here.
     */
    fun flowTagType(): BatchAcceptanceType = when (sourceFromExtra) {
        Route.BatchAcceptanceRoute.EventSource.QUEUED -> BatchAcceptanceType.QUEUED
        Route.BatchAcceptanceRoute.EventSource.ASSIGNMENT -> BatchAcceptanceType.ASSIGNMENT
        Route.BatchAcceptanceRoute.EventSource.ADDON -> BatchAcceptanceType.ADDON
        else -> BatchAcceptanceType.LIST
    }

    /**
     * The static tag carries no batch id, while appFlowStream adds the parsed id.
     */
    override fun contentAppFlows(): List<AppFlowTag> = listOf(BatchAcceptance(flowTagType(), null))

    /**
     * Parses the id with toLong, which throws on a non-numeric id, whereas onCreate uses
     * toLongOrNull and returns instead.
     */
    override fun appFlowStream(): Observable<AppFlowTag> {
        return Observable.just(
            BatchAcceptance(
                flowTagType(),
                getStringExtraOrFinish("batch_id").toLong()
            )
        )
    }

    /**
     * UNKNOWN and the else branch both give ON_DEMAND. An unknown source is therefore tagged LIST
     * for app flows but ON_DEMAND for analytics.
     */
    private fun eventSource(): EventName = when (sourceFromExtra) {
        Route.BatchAcceptanceRoute.EventSource.QUEUED -> EventName.QUEUED
        Route.BatchAcceptanceRoute.EventSource.ASSIGNMENT -> EventName.ASSIGNMENT
        Route.BatchAcceptanceRoute.EventSource.ADDON -> EventName.ADDON
        Route.BatchAcceptanceRoute.EventSource.UNKNOWN -> EventName.ON_DEMAND
        else -> EventName.ON_DEMAND
    }

    override fun inject(state: Bundle?, component: BatchAcceptanceComponent.Parent) {
        component.batchAcceptanceComponentFactory().create().inject(this)
    }

    /**
     * Each screen event is keyed by the source's event name, so the same screen name is reported
     * separately per source.
     */
    override fun screenEvent(name: String): AnalyticsEvent =
        AnalyticsEvent(eventSource().key, name)

    override fun onCreate(state: Bundle?) {
        // Runs before super.onCreate and before any content is set.
        enableEdgeToEdgeShopper()
        super.onCreate(state)
        setContentView(binding.root)

        // The stub's layout resource must be set before inflate(), and the inflated root is cast
        // to the sheet control interface.
        sheet = acceptanceFactory.run {
            binding.batchAcceptLayoutStub.apply {
                layoutResource = R.layout.batch_acceptance_sheet_view
            }.inflate() as BatchAcceptanceSheetControl
        }

        // Stops any playing media on entry; onDestroy stops it again on exit.
        mediaPlayer.stopPlaying()

        // The map factory lambda builds a presenter chain around the map view it receives: marker
        // badge factory, then delegate, then BatchMapPresenter, then BatchAcceptanceMapPresenter.
        // Adding the map as a lifecycle observer lets it follow the activity's lifecycle events.
        mapLayout = (binding.map as ISMapLayout<BatchMapData>).also { map ->
            map.onCreate(state, ISMapViewFactory(locationClient, {
                val markerViewFactory = MarkerBadgeFactory()
                val mapDelegate = DefaultBatchMapDelegate(it, markerViewFactory)
                val mapPresenter = BatchMapPresenter(it, mapDelegate)
                BatchAcceptanceMapPresenter(it, mapPresenter)
            }))
            lifecycle.addObserver(map)
        }

        // Each change in the sheet's visible height becomes map padding. If the layout or its
        // mapView is not ready yet, a warning is logged and that height is dropped.
        sheet?.onVisibleHeightChangedListener = { visibleHeight ->
            val layout = mapLayout
            if (layout != null && layout.mapView != null) {
                layout.setMapPadding(ISMapView.Padding(visibleHeight))
            } else {
                val team = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
                // The !! throws if a non-null team has no entry in teamTimberLoggers.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w("[Batch list in map] Attempted to set padding on map before its initialize")
            }
        }

        // onBatchAccepted does nothing here, and showMapData ignores null data, so the map keeps
        // whatever it last bound.
        val batchAcceptanceHost = object : BatchAcceptanceHost {
            override fun onBatchAccepted() {
            }

            // The screen closes the same way whatever animationData holds.
            override fun onCloseBatchAcceptance(animationData: AnimationData?) {
                finish()
            }

            override fun showMapData(data: BatchMapData?) {
                data?.let { mapLayout?.bind(it) }
            }

            override fun showTopBarData(data: TopBarData?) {
                binding.mapTopBar.apply {
                    // Each call replaces the whole top bar content with a config built from the
                    // new data; null data leaves the top bar empty.
                    setContent { data?.let { mapTopBar.Content(it.toConfig()) } }
                }
            }
        }

        // The activity is passed in two argument positions, alongside its lifecycle, the possibly
        // null sheet, the host and the source's event key.
        batchAcceptanceSupport = supportFactory.create(
            this,
            lifecycle,
            this,
            sheet,
            batchAcceptanceHost,
            eventSource().key
        )

        // A missing id extra has finished the screen (getStringExtraOrFinish): there is no batch
        // to show, so onCreate ends here.
        val extraBatchId = getStringExtraOrFinish("batch_id")
        // The when covers all four sources. QUEUED also needs a numeric queued_batch_id, while
        // ADDON and UNKNOWN share the addon data. Any id that is not numeric returns from
        // onCreate, so showBatch is skipped. For example, a batch_id of "abc" gives null from
        // toLongOrNull, which leads to return.
        val batchData = when (sourceFromExtra) {
            Route.BatchAcceptanceRoute.EventSource.QUEUED -> BatchAcceptanceData.QueuedBatchAcceptanceData(
                batchId = extraBatchId.toLongOrNull() ?: return,
                queuedBatchId = getStringExtraOrFinish("queued_batch_id").toLongOrNull() ?: return
            )

            Route.BatchAcceptanceRoute.EventSource.ASSIGNMENT -> BatchAcceptanceData.AssignmentAcceptanceData(
                batchId = extraBatchId.toLongOrNull() ?: return
            )

            Route.BatchAcceptanceRoute.EventSource.ADDON,
            Route.BatchAcceptanceRoute.EventSource.UNKNOWN -> BatchAcceptanceData.AddonBatchAcceptanceData(
                batchId = extraBatchId.toLongOrNull() ?: return
            )
        }

        // Reached only once every required id has parsed into a Long.
        batchAcceptanceSupport.showBatch(batchData)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so playback is stopped even if it restarted while the screen
        // was open.
        mediaPlayer.stopPlaying()
    }

    /**
     * Re-reads the intent on every access rather than caching the result, and any string matching
     * none of the three keys maps to UNKNOWN.
     */
    private val sourceFromExtra: Route.BatchAcceptanceRoute.EventSource
        get() = when (intent.getStringExtra("batch_event_source") ?: "") {
            Route.BatchAcceptanceRoute.EventSource.ADDON.key -> Route.BatchAcceptanceRoute.EventSource.ADDON
            Route.BatchAcceptanceRoute.EventSource.QUEUED.key -> Route.BatchAcceptanceRoute.EventSource.QUEUED
            Route.BatchAcceptanceRoute.EventSource.ASSIGNMENT.key -> Route.BatchAcceptanceRoute.EventSource.ASSIGNMENT
            else -> Route.BatchAcceptanceRoute.EventSource.UNKNOWN
        }
}

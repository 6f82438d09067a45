/*
 * Hosts a batch list sheet over a map and turns Android lifecycle callbacks, map gestures and
 * batch acceptance callbacks into inputs for BatchListMapVM. Dependencies are copied from a child
 * component in inject. onCreateView then inflates the view binding and the acceptance sheet.
 * onActivityCreated wires the map listeners, builds the acceptance support and subscribes to the
 * view model's state and effects, which helper consumers render back onto this fragment.
 * onDestroyView clears the map, the subscriptions and the bindings so a later view can be wired
 * again.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.IgnoreForRiseScreenTracking
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.fragments.ActivityEventListener
import com.instacart.shopper.api.lfw.BatchSelectionHost
import com.instacart.shopper.app.quality.AppFlowTag
import com.instacart.shopper.app.quality.BatchAcceptance
import com.instacart.shopper.app.quality.BatchAcceptanceType
import com.instacart.shopper.app.quality.BatchList
import com.instacart.shopper.app.quality.TaggableFlow
import com.instacart.shopper.batch.acceptance.analytics.EventName
import com.instacart.shopper.batch.acceptance.sheet.BatchAcceptanceSheetControl
import com.instacart.shopper.batch.acceptance.sheet.BatchAcceptanceSheetViewFactoryImpl
import com.instacart.shopper.batch.acceptance.sheet.support.AnimationData
import com.instacart.shopper.batch.evaluation.batch_acceptance.BatchAcceptanceHost
import com.instacart.shopper.batch.evaluation.batch_acceptance.BatchAcceptanceLifecycleObserver
import com.instacart.shopper.batch.evaluation.batch_acceptance.BatchAcceptanceSupportFactory
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetEvent
import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode
import com.instacart.shopper.batch.evaluation.common.HomeLfwInteractionSupport
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.batch.evaluation.impl.databinding.BatchListMapFragmentBinding
import com.instacart.shopper.batch.evaluation.impl.databinding.WeatherAnimationLottieviewBinding
import com.instacart.shopper.batch.evaluation.map.BatchMapData
import com.instacart.shopper.batch.evaluation.map.LfwMap
import com.instacart.shopper.batch.evaluation.topbar.TopBarData
import com.instacart.shopper.lfw.dashboard.FetchLfwDashboard
import com.instacart.shopper.lfw.dashboard.LfwDashboardView
import com.instacart.shopper.lfw.map.top.bar.MapTopBarImpl
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.map.layers.ZoneMapPresenterTrait
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.safety.toolkit.SafetyToolkitLauncher
import com.instacart.shopper.selfie_checks.SelfieCheckLauncher
import com.instacart.shopper.weather.model.WeatherType
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import com.instacart.shopper.safety.alert.SafetyAlertLocationBinderFactory

class BatchListMapFragment : BaseFragment<BatchListMapComponent.Parent>(),
    ActivityEventListener,
    Trackable,
    HomeLfwInteractionSupport,
    TaggableFlow,
    IgnoreForRiseScreenTracking {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws a NullPointerException from the !! operator.
     */
    internal var _binding: BatchListMapFragmentBinding? = null
    internal val binding get() = _binding!!

    /**
     * Comes from inflating the acceptance stub in onCreateView and is handed to
     * supportFactory.create in onActivityCreated.
     */
    internal var sheet: BatchAcceptanceSheetControl? = null
    internal var lfwMap: LfwMap? = null
    /**
     * Holds the attached context only when it implements BatchSelectionHost; otherwise it is null.
     * onDetach resets it.
     */
    internal var bottomNavVisibilityListener: BatchSelectionHost? = null
    /**
     * These lateinit fields are assigned only in inject. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vmFactory: ISViewModelFactory<BatchListMapVM>
    private lateinit var locationClient: LocationClient
    internal lateinit var selfieCheckLauncher: SelfieCheckLauncher
    internal lateinit var orientations: OrientationsImpl
    private lateinit var safetyAlertFactory: SafetyAlertLocationBinderFactory
    internal lateinit var batchTakenToastHelper: BatchTakenToastHelper
    private lateinit var acceptanceFactory: BatchAcceptanceSheetViewFactoryImpl
    private lateinit var supportFactory: BatchAcceptanceSupportFactory
    /**
     * Assigned in onActivityCreated, so it cannot be read during onCreateView.
     */
    internal lateinit var batchAcceptanceSupport:BatchAcceptanceLifecycleObserver
    internal lateinit var mapTopBar: MapTopBarImpl
    internal lateinit var intentProvider: DefaultIntentProvider
    internal lateinit var safetyToolkit: SafetyToolkitLauncher
    private lateinit var zoneMapPresenterTraitFactory: ZoneMapPresenterTrait.Factory
    internal var weatherBinding: WeatherAnimationLottieviewBinding? = null
    /**
     * onDestroyView does not reset this, so the last logged weather type carries over when the
     * view is recreated.
     */
    internal var prevWeatherTypeLogged: WeatherType? = null

    /**
     * The factory lambda defers reading vmFactory until the view model is first needed, so inject
     * must have run by then.
     */
    internal val viewModel: BatchListMapVM by ViewModelDelegate(BatchListMapVM::class.java, { vmFactory }, false)

    /**
     * The lookup runs once, on first access, through requireView, which throws if no view exists
     * at that moment; later accesses reuse the cached result.
     */
    internal val lfwDashboard by lazy { requireView().findViewById<LfwDashboardView>(R.id.lfw_dashboard) }

    /**
     * Subscriptions are made for each view in onActivityCreated and cleared in onDestroyView; the
     * fragment's ON_DESTROY event clears them as well.
     */
    private val disposables = CompositeDisposable().apply { LifecycleDisposable(this@BatchListMapFragment, Lifecycle.Event.ON_DESTROY, this) }

    override fun inject(savedInstanceState: Bundle?, parentComponent: BatchListMapComponent.Parent) {
        // Builds a child component from the parent and copies each dependency out of it into a
        // field.
        val component = parentComponent.mapComponentFactory().create()
        vmFactory = component.vmFactory
        locationClient = component.locationClient
        selfieCheckLauncher = component.selfieCheckLauncher
        orientations = component.orientations
        safetyAlertFactory = component.safetyAlertFactory
        batchTakenToastHelper = component.batchTakenToastHelper
        acceptanceFactory = component.acceptanceFactory
        supportFactory = component.supportFactory
        mapTopBar = component.mapTopBar
        intentProvider = component.intentProvider
        safetyToolkit = component.safetyToolkit
        zoneMapPresenterTraitFactory = component.zoneMapPresenterTraitFactory
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return BatchListMapFragmentLifecycleObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container; the fragment manager adds the returned
        // root.
        _binding = BatchListMapFragmentBinding.inflate(inflater, container, false)
        sheet = acceptanceFactory.run {
            binding.batchAcceptLayoutStub.let { holder ->
                holder.layoutResource = com.instacart.shopper.batch.acceptance.sheet.impl.R.layout.batch_acceptance_sheet_view
                return@let holder.inflate() as BatchAcceptanceSheetControl
            }
        }
        lfwMap = binding.lfwMap

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the binding has no map, the map setup below is skipped, but the sheet and
        // subscriptions are still wired.
        lfwMap?.let { map ->
            map.init(
                savedInstanceState,
                requireActivity(),
                this,
                lifecycle,
                locationClient,
                safetyAlertFactory,
                zoneMapPresenterTraitFactory
            )
            map.apply {
                onMapMoveStarted(
                    MapMoveStartedListener(this@BatchListMapFragment)
                )
                onMapStoreMapIdle = LfwStoreBusynessMapIdleListener(this@BatchListMapFragment)
                onMarkerClick = StoreMarkerClickListener(this@BatchListMapFragment)
                onMapZoneClick = MapZoneClickListener(this@BatchListMapFragment)
                // Replace any previously registered map click listener
                val onMapClick = MapClickListener(this@BatchListMapFragment)
                // The listener stored in currentOnMapClick is removed first. When the view is
                // recreated, this keeps exactly one MapClickListener attached instead of stacking
                // one per onActivityCreated.
                currentOnMapClick?.let { mapView.removeOnMapClickListener(it) }
                mapView.addOnMapClickListener(onMapClick)
                currentOnMapClick = onMapClick
                onStoreBusynessInfoWindowClosed = StoreBusynessInfoWindowClosedListener(this@BatchListMapFragment)
            }
        }

        // Every acceptance callback becomes a view model input, so the view model owns the
        // reaction and the resulting state change.
        val acceptanceHost = object: BatchAcceptanceHost{
            override fun onBatchAccepted() {
                viewModel.processInput(AcceptedBatchEvent())
            }

            override fun onCloseBatchAcceptance(animationData: AnimationData?) {
                viewModel.processInput(ShowBatchListModeEvent(animationData))
            }

            override fun showBatchTakenToast(spec: BatchTakenToastHelper.Spec) {
                viewModel.processInput(ShowBatchUnavailableToastEvent(spec))
            }

            override fun showMapData(batchMapData: BatchMapData?) {
                // Null map data is dropped here, whereas showTopBarData forwards a null TopBarData
                // as-is.
                batchMapData?.let {
                    viewModel.processInput(UpdateBatchMapDataEvent(batchMapData))
                }
            }

            override fun showTopBarData(topBarData: TopBarData?) {
                viewModel.processInput(UpdateBatchTopBarEvent(topBarData))
            }
        }
        // The ON_DEMAND key is passed along as the event name for this acceptance flow.
        batchAcceptanceSupport = supportFactory.create(
            requireActivity(),
            this.lifecycle,
            this,
            sheet,
            acceptanceHost,
            EventName.ON_DEMAND.key
        )

        // Offset the expanded batch list sheet by the action bar height
        val context = requireActivity()
        val typedValue = TypedValue()
        // Resolves the theme's action bar height and converts it to pixels. For example, 56dp on a
        // screen with density 3 gives 168px, which becomes the top offset of the expanded sheet.
        context.theme.resolveAttribute(androidx.appcompat.R.attr.actionBarSize, typedValue, true)
        val topBound = TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        binding.batchListSheet.setupExpandedSheetOffset(topBound)

        // The same tracking name is used for the list sheet and the selfie check view.
        binding.batchListSheet.callbacks = BatchListSheetCallbackHandler(this)
        binding.batchListSheet.setTrackingEvent("batch_list_map")
        binding.selfieCheckView.setTrackingEvent("batch_list_map")


        // State and effects are observed on the main thread because their consumers touch views.
        // Both subscriptions sit in disposables and are cleared in onDestroyView before the
        // binding is nulled.
        disposables += viewModel.getViewState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BatchListMapStateConsumer(this), LogErrorConsumer)

        disposables += viewModel.getViewEffects()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BatchListMapEffectConsumer(this), BatchListMapErrorLogger)

        // Sent after both subscriptions exist, so the view is already listening when loading
        // starts.
        viewModel.processInput(ScreenLoadEvent)
    }

    /**
     * Changes only the bottom map padding and keeps the other sides from the current padding. If
     * the map or its view is not ready yet, it logs a warning instead.
     */
    internal fun setMapPadding(padding: Int) {
        val map = lfwMap
        if (map != null && map.mapView != null) {
            map.setMapPadding(map.mapPadding.copy(bottom = padding))
            return
        }
        val team = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
        // When a team owner is set, its logger is looked up with !!, which throws if that team has
        // no entry in teamTimberLoggers.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w("[Batch list in map] Attempted to set padding on map before its initialize")
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = when (_binding?.batchListSheet?.visibility) {
                null, View.VISIBLE -> BatchListMode.BATCH_LIST.eventName
                else -> BatchListMode.BATCH.eventName
            },
            action = screenName,
            properties = mapOf(FRAGMENT_IS_MAP_FIRST_EXPERIENCE to (arguments?.getBoolean(FRAGMENT_IS_MAP_FIRST_EXPERIENCE)
                ?: false))
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.processInput(ScreenResumedEvent)
    }

    /**
     * Returns true in every case after asking the view model to cancel any batch-unavailable
     * toast.
     */
    override fun onBackPressed(): Boolean {
        viewModel.processInput(CancelBatchUnavailableToastEvent)
        return true
    }

    override fun onBatchPush(batchId: String) {
        // A push that arrives while no view exists is ignored.
        _binding?.let {
            it.batchListSheet.events.accept(BatchListSheetEvent.BatchPushEvent(batchId))
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.processInput(ScreenStartedEvent)
    }

    override fun onStop() {
        super.onStop()
        viewModel.processInput(ScreenStoppedEvent)
    }

    override fun onDestroyView() {
        // The map is cleared through the binding, so this must run before _binding is set to null.
        _binding?.lfwMap?.clear()
        // Disposing before nulling the binding stops the state and effect consumers from reaching
        // a null binding.
        disposables.clear()
        _binding = null
        weatherBinding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a context that is not a BatchSelectionHost leaves the listener null
        // rather than throwing.
        bottomNavVisibilityListener = context as? BatchSelectionHost
    }

    override fun onDetach() {
        super.onDetach()
        bottomNavVisibilityListener = null
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code and data are ignored for this request code; the batch list and the
        // dashboard are simply reloaded. This reads binding, which throws if the view has been
        // destroyed.
        if (requestCode == 101) {
            with (binding.batchListSheet) {
                // Reuses the sheet's own tracking event name for the reload.
                events.accept(BatchListSheetEvent.LoadBatchListEvent(trackingEventName))
                binding.lfwDashboard.events.accept(FetchLfwDashboard())
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * BehaviorRelay replays its latest tag to each new subscriber, so late observers still see the
     * current flow.
     */
    override fun appFlowStream(): Observable<AppFlowTag> = appFlowRelay

    /**
     * Lists two flows: the batch list and list-type batch acceptance with no further detail.
     */
    override fun contentAppFlows(): List<AppFlowTag> = listOf(BatchList(), BatchAcceptance(BatchAcceptanceType.LIST, null))

    /**
     * The relay is created during construction, before any lifecycle callback can call
     * appFlowStream.
     */
    internal val appFlowRelay = BehaviorRelay.create<AppFlowTag>()

    companion object {
        // The same key is used to read the fragment argument and to name the analytics property in
        // screenEvent.
        const val FRAGMENT_IS_MAP_FIRST_EXPERIENCE = "is_map_first_experience"
    }
}

/**
 * Tells the view model that the store busyness info window on the map was closed.
 */
internal class StoreBusynessInfoWindowClosedListener(private val fragment: BatchListMapFragment) : () -> Unit {
    /**
     * Forwards the close as a fresh event instance on each call.
     */
    override fun invoke() {
        fragment.viewModel.processInput(StoreBusynessInfoWindowClosedEvent())
    }
}

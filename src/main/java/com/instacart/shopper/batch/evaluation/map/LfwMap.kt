/*
 * Hosts the shift-evaluation map, builds its layer presenters once the map view exists, and
 * switches the map between batch and browsing modes. The `init` method passes a callback to
 * `ISMapViewFactory`, and that callback assigns every presenter and `storeBusynessSupport`. So
 * `clear` and `showMode` need that callback to have run first, because the `lateinit` fields throw
 * until then. After that, each real mode change in `showMode` wipes every layer through `clear`.
 * It then either stops store busyness and binds batch data, or rewires store busyness, and in both
 * cases redraws any safety alert.
 */
package com.instacart.shopper.batch.evaluation.map

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.batch.evaluation.batch_acceptance.map.BatchMapPresenter
import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.map.layers.ZoneMapPresenterTrait
import com.instacart.shopper.map.layers.ZoneMapPresenterTraitImpl
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.maps.utilities.models.MarkerBadgeFactory
import com.instacart.shopper.maps.utilities.views.CameraMoveReason
import com.instacart.shopper.maps.utilities.views.ISMapLayout
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.ISMapViewEffect
import com.instacart.shopper.maps.utilities.views.ISMapViewFactory
import com.instacart.shopper.safety.alert.SafetyAlertLocationBinderFactory
import com.instacart.shopper.safety.alert.location.SafetyAlertLocationLifecycle
import com.instacart.shopper.safety.alert.location.SafetyAlertMapPresenter
import com.instacart.shopper.store_busyness.StoreBusynessEvent
import com.instacart.shopper.store_busyness.StoreBusynessMapPresenter
import com.instacart.shopper.store_busyness.StoreBusynessSupportImpl

class LfwMap(context: Context, attrs: AttributeSet) : ISMapLayout<LfwMapData>(context, attrs) {

    /**
     * Null until the first `showMode`. `showMode` compares it by class to skip repeats, and
     * `onMapMoveStarted` reads it to mute callbacks in `BatchMode`.
     */
    private var currentMode: MapMode? = null

    lateinit var batchMapPresenter: BatchMapPresenter
    lateinit var storeBusynessMapPresenter: StoreBusynessMapPresenter
    lateinit var storeBusynessSupport: StoreBusynessSupportImpl
    /**
     * Stays null unless `init` received a safety alert binder factory; every use goes through a
     * safe call.
     */
    var safetyAlertMapPresenter: SafetyAlertMapPresenter? = null

    /**
     * Null when no zone factory was given, in which case zone binding, clearing and clicks do
     * nothing.
     */
    var zoneMapPresenterTrait: ZoneMapPresenterTraitImpl? = null


    internal var currentOnMapClick: ((LatLng) -> Unit)? = null

    /**
     * Defaults are no-ops, so callers only assign the callbacks they need.
     */
    var onMarkerClick: (BatchListMode) -> Unit = {}
    /**
     * Invoked by `LfwMapStoreBusynessHost` when the store busyness info window closes.
     */
    var onStoreBusynessInfoWindowClosed: () -> Unit = {}
    var onMapStoreMapIdle: (LatLngBounds?, Boolean) -> Unit = { _, _ -> }
    var onMapZoneClick: (String) -> Unit = {}

    /**
     * The padding the map view last applied; zero until it applies one.
     */
    var mapPadding: ISMapView.Padding = ISMapView.Padding.ZERO
        private set

    /**
     * Empties the markers of every layer and drops the batch presenter's subscriptions. The two
     * `lateinit` presenters must already be set; the safety and zone layers are skipped when
     * absent.
     */
    fun clear() {
        storeBusynessMapPresenter.clear()
        batchMapPresenter.markerCollection?.clear()
        batchMapPresenter.compositeDisposable.clear()
        safetyAlertMapPresenter?.markerCollection?.clear()

        zoneMapPresenterTrait?.clear()
    }

    fun init(
        savedInstanceState: Bundle?,
        activity: FragmentActivity,
        fragment: BaseFragment<*>,
        lifecycle: Lifecycle,
        locationClient: LocationClient,
        safetyAlertLocationBinderFactory: SafetyAlertLocationBinderFactory?,
        zoneMapPresenterTraitFactory: ZoneMapPresenterTrait.Factory?
    ) {
        // Everything in this lambda runs with the created `mapView`, so the presenters only exist
        // once the factory calls it.
        onCreate(savedInstanceState, ISMapViewFactory(locationClient, { mapView ->
            if (safetyAlertLocationBinderFactory != null) {
                // Alert states from the lifecycle helper are bound as `LfwMapData` in `BATCH_LIST`
                // mode.
                val presenter = SafetyAlertMapPresenter(mapView)
                // forwards safety alert states to the map
                SafetyAlertLocationLifecycle(lifecycle, presenter) { safetyAlertState ->
                    bind(LfwMapData(safetyAlertState = safetyAlertState, displayMode = BatchListMode.BATCH_LIST))
                }
                safetyAlertMapPresenter = presenter
            }

            // Keeps `mapPadding` equal to the padding in the latest `PaddingChanged` effect.
            mapView.effects.ofType(ISMapViewEffect.PaddingChanged::class.java).subscribe { mapPadding = it.padding }

            storeBusynessMapPresenter = StoreBusynessMapPresenter(
                mapView
            )

            val defaultBatchMapDelegate = DefaultBatchMapDelegate(
                mapView,
                MarkerBadgeFactory()
            )
            batchMapPresenter = BatchMapPresenter(mapView, defaultBatchMapDelegate)

            // Passing `LfwMapStoreBusynessHost(this)` is how info window closes get back to
            // `onStoreBusynessInfoWindowClosed`.
            storeBusynessSupport = StoreBusynessSupportImpl(
                context = activity,
                lifecycleRegistry = lifecycle,
                fragment,
                storeBusynessMapPresenter,
                LfwMapStoreBusynessHost(this),
            )

            // The click lambda reads `onMapZoneClick` when a click happens, so reassigning the
            // callback later still takes effect.
            zoneMapPresenterTrait = zoneMapPresenterTraitFactory?.create(mapView)?.also {
                it.onMapZoneClicked = { onMapZoneClick.invoke(it) }
            }

            // Built last, so the safety and zone presenters it receives already hold their final
            // values for this map view.
            LfwMapPresenter(
                mapView = mapView,
                batchMapPresenter = batchMapPresenter,
                storeBusynessMapPresenter = storeBusynessMapPresenter,
                safetyAlertMapPresenter = safetyAlertMapPresenter,
                zoneMapPresenterTrait = zoneMapPresenterTrait
            )
        }))
        lifecycle.addObserver(this)
    }

    fun onMapMoveStarted(callback: (CameraMoveReason) -> Unit) {
        // Example: a GESTURE move while `currentMode` is `LfwMode` or still null reaches
        // `callback`. The same gesture in `BatchMode`, or any move reason other than GESTURE or
        // API, is dropped.
        setOnCameraMoveStartedListener { reason ->

            // only run for gestures and api
            if (reason != CameraMoveReason.GESTURE
                && reason != CameraMoveReason.API
            ) return@setOnCameraMoveStartedListener

            // do not run any callbacks while we're in the BatchMode
            when (currentMode) {
                is MapMode.BatchMode -> return@setOnCameraMoveStartedListener
                else -> Unit
            }

            callback.invoke(reason)
        }
    }

    /**
     * A visible state with data binds the zones. A visible state with null data, or a hidden
     * state, clears them.
     */
    fun setMapZoneState(mapZoneState: MapZoneState) {
        if (mapZoneState.visible) {
            mapZoneState.mapZoneData?.let {
                zoneMapPresenterTrait?.bind(it)
            } ?: run {
                zoneMapPresenterTrait?.clear()
            }
        } else {
            zoneMapPresenterTrait?.clear()
        }
    }

    fun showMode(newMode: MapMode) {
        val oldMode = currentMode
        // Only same-class repeats are filtered; a first call has a null `oldMode`, so it always
        // proceeds. Two `BatchMode`s with equal markers, routes and padding return early, and
        // `LfwMode` after `LfwMode` returns early. A `BatchMode` whose markers differ falls
        // through and redraws.
        if (newMode.javaClass == oldMode?.javaClass) {
            when {
                newMode is MapMode.BatchMode
                    && oldMode is MapMode.BatchMode
                    && newMode.batchMapData.mapMarkers == oldMode.batchMapData.mapMarkers
                    && newMode.batchMapData.mapRoutes == oldMode.batchMapData.mapRoutes
                    && newMode.batchMapData.mapPadding == oldMode.batchMapData.mapPadding -> {
                    // we don't need to re-trigger the same BatchMode again
                    return
                }
                oldMode !is MapMode.BatchMode -> {
                    // we don't need to re-trigger a non-batch mode
                    return
                }
                else -> {
                    // re-set the mode and re-trigger all the pipes and movements
                }
            }
        }
        currentMode = newMode

        // This wipes every layer, which is why both branches below reassign the safety alert to
        // draw it again.
        clear()

        when (newMode) {
            is MapMode.BatchMode -> {
                // Store busyness updates, loading and the info window are shut down before batch
                // data is drawn.
                storeBusynessSupport.stopMapUpdates.accept(Unit)
                storeBusynessSupport.events.accept(StoreBusynessEvent.StopLoadingNewStoresEvent)
                storeBusynessSupport.events.accept(StoreBusynessEvent.CloseEvent)
                // re-assign the current alert so it is drawn again after clear()
                safetyAlertMapPresenter?.let { it.safetyAlert = it.safetyAlert }
                // Without batch data the map is left cleared apart from the safety alert.
                newMode.batchMapData?.let { mapData ->
                    bind(LfwMapData(batchMapData = mapData, displayMode = BatchListMode.BATCH))
                }
            }
            is MapMode.LfwMode -> {
                // The cluster manager is reinitialised only when one exists. Inputs and outputs
                // are hooked before the Show and ShowStores events are emitted.
                if (storeBusynessMapPresenter.hasClusterManager) storeBusynessMapPresenter.clusterManager.init()
                storeBusynessSupport.hookInputs()
                storeBusynessSupport.hookOutputs()
                storeBusynessSupport.events.accept(StoreBusynessEvent.ShowEvent)
                storeBusynessSupport.emitUpdateMapEvent(StoreBusynessEvent.UpdateMapEvent.EventTrigger.ShowStores)
                // re-assign the current alert so it is drawn again after clear()
                safetyAlertMapPresenter?.let { it.safetyAlert = it.safetyAlert }
            }
        }
    }
}

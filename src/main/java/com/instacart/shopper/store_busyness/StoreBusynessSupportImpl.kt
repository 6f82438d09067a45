/*
 * Connects a store-busyness map presenter to its view model for the length of a lifecycle. Map
 * triggers from lifecycle start, camera idle, padding changes and map initialization pass through
 * emitUpdateMapEvent into the events relay, and hookInputs forwards that relay to the view model.
 * hookOutputs draws view states through the presenter and sends view effects, map effects and
 * presenter events to the nested consumers. Nothing flows until both hooks are called, and a
 * CloseEffect or onDestroy clears every subscription, so the hooks must be called again after a
 * close.
 */
package com.instacart.shopper.store_busyness

import android.content.Context
import android.os.Bundle
import com.instacart.shopper.location.toLatLng
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode
import com.instacart.shopper.batch.evaluation.map.LfwMapStoreBusynessHost
import com.instacart.shopper.core.utils.android.ext.ISContextExt
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.maps.utilities.models.toGoogleLatLng
import com.instacart.shopper.maps.utilities.views.ISMapViewEffect
import com.telvaren.dagger.ISInjectable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit

class StoreBusynessSupportImpl(
    val context: Context,
    val lifecycleRegistry: Lifecycle,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val presenter: StoreBusynessMapPresenter,
    val storeBusynessHost: LfwMapStoreBusynessHost
) : ISInjectable<StoreBusynessComponent.Parent>, ViewModelStoreOwner, DefaultLifecycleObserver {

    /**
     * The factory is read through the lambda only when viewModel is first used, so inject must
     * have set vmFactory before then; otherwise reading the lateinit throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: StoreBusynessVM by ViewModelDelegate(
        StoreBusynessVM::class.java,
        { vmFactory },
        false
    )
    lateinit var vmFactory: ISViewModelFactory<StoreBusynessVM>

    /**
     * Written by CloseEffect when saveMapState is true, and set to null if the map is missing
     * then; read by ShowEffect to move the camera back. A close without saveMapState keeps the
     * earlier value.
     */
    var savedMapAreaState: StoreBusynessSavedState? = null

    /**
     * A PublishRelay keeps no history, so events accepted before hookInputs subscribes, such as an
     * early onStart refresh, are dropped.
     */
    val events = PublishRelay.create<StoreBusynessEvent>()
    /**
     * Emitting here ends only the view-state binding in hookOutputs; the effect and map
     * subscriptions keep running.
     */
    val stopMapUpdates = PublishRelay.create<Unit>()
    /**
     * Emptied with clear() rather than dispose(), so the same composite can take new subscriptions
     * when the hooks are called again after a close.
     */
    val disposables = CompositeDisposable()

    init {
        // The observer is added before create(null), so on a lifecycle that is already started,
        // the catch-up onStart runs here first.
        lifecycleRegistry.addObserver(this)
        create(null)
    }

    /**
     * Hands the component the application context, not the context passed in.
     */
    override fun componentContext(): Context = context.applicationContext

    /**
     * View models live in the owner's store, and onDestroy clears that whole store.
     */
    override val viewModelStore: ViewModelStore get() = viewModelStoreOwner.viewModelStore

    override fun inject(savedInstanceState: Bundle?, parent: StoreBusynessComponent.Parent) {
        val component = parent.storeBusynessComponentFactory().create()
        // Wraps the component's provider so the viewModel delegate can build StoreBusynessVM from
        // it.
        vmFactory = ISViewModelFactory(component.storeBusynessVMProvider)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Subscriptions are cleared first, so no further view state reaches the presenter once it
        // is cleared; the observer is removed last.
        disposables.clear()
        presenter.clear()
        viewModelStoreOwner.viewModelStore.clear()
        lifecycleRegistry.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Does nothing while the map or cluster manager is not ready.
        emitUpdateMapEvent(StoreBusynessEvent.UpdateMapEvent.EventTrigger.ShowStores)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Reaches the view model only while a hookInputs subscription exists.
        events.accept(StoreBusynessEvent.StopLoadingNewStoresEvent)
        super.onStop(owner)
    }

    fun emitUpdateMapEvent(eventTrigger: StoreBusynessEvent.UpdateMapEvent.EventTrigger) {
        // The bounds and the cluster cache both come from the map side, so without a map and
        // cluster manager the refresh is skipped with no retry. The !! on the visible bounds
        // throws if they are null.
        if (presenter.map != null && presenter.hasClusterManager) {
            // The first refresh comes after 500 ms, then every 240 000 ms.
            events.accept(
                StoreBusynessEvent.UpdateMapEvent(
                    refreshInitialDelayInMilli = 500,
                    refreshPeriodInMilli = 240_000, // 4 minutes
                    mapBounds = presenter.mapView.getVisibleRegionBounds()!!,
                    // stores whose cluster item was created less than five minutes ago
                    warehouseLocationIdsToExclude = presenter.clusterManager.storeClustersCache
                        .filter { (_, item) ->
                            TimeUnit.MINUTES.toSeconds(5) >
                                // item.created is a System.nanoTime reading, and toSeconds
                                // truncates. An item 120 s old gives 300 > 120, so it is excluded.
                                // One 299.9 s old truncates to 299 and is also excluded. At 300 s
                                // or more it stays in the request and is refreshed.
                                TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - item.created)
                        }
                        .keys,
                    trigger = eventTrigger
                )
            )
        }
    }

    /**
     * Sends this support's events to the view model. The subscription lasts until the
     * disposables are cleared (on close or destroy).
     */
    fun hookInputs() {
        // Each call adds one more subscription, so every event reaches processInput once for each
        // call made.
        disposables.add(events.subscribe { viewModel.processInput(it) })
    }

    /**
     * Draws the view model's state on the map until stopMapUpdates fires, and hands the view
     * model's effects, the map's effects and the presenter's map events to their consumers.
     */
    fun hookOutputs() {
        // The presenter draws on the map, so states are moved to the main thread. Only three of
        // the state's fields are copied into the map view state.
        disposables.add(
            viewModel.viewState
                .takeUntil(stopMapUpdates)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    presenter.bind(
                        StoreBusynessMapViewState(
                            storesToUpdate = state.storesToUpdate,
                            isStoreBusynessLevelVisible = state.isStoreBusynessLevelVisible,
                            areLowStoreBusynessStoresVisible = state.areLowStoreBusynessStoresVisible
                        )
                    )
                }
        )
        // Only view effects are moved to the main thread; the map effects and presenter events
        // below run on whatever thread emits them.
        disposables.add(viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe(OutputConsumer(this)))
        disposables.add(presenter.mapView.effects.subscribe(MapEffectConsumer(this)))
        disposables.add(presenter.events.subscribe(MapEventConsumer(this)))
    }

    /**
     * Any value that is not an ISMapViewEffect makes the cast throw ClassCastException.
     */
    class MapEffectConsumer(private val impl: StoreBusynessSupportImpl) : Consumer<Any> {
        override fun accept(output: Any) {
            when (output as ISMapViewEffect) {
                is ISMapViewEffect.CameraIdle -> {
                    // The same readiness check as emitUpdateMapEvent, because clusterManager is
                    // not read unless hasClusterManager is true.
                    if (impl.presenter.map != null && impl.presenter.hasClusterManager) {
                        impl.presenter.clusterManager.onCameraIdle()
                    }
                }
                is ISMapViewEffect.PaddingChanged -> impl.emitUpdateMapEvent(StoreBusynessEvent.UpdateMapEvent.EventTrigger.PaddingChange)
                is ISMapViewEffect.MarkerSelected -> { }
            }
        }
    }

    /**
     * Turns presenter events into view-model events, camera moves or host calls. Any value that is
     * not a StoreBusynessMapEvent fails the cast.
     */
    class MapEventConsumer(val impl: StoreBusynessSupportImpl) : Consumer<Any> {
        override fun accept(output: Any) {
            when (val event = output as StoreBusynessMapEvent) {
                is StoreBusynessMapEvent.LoadMarkerInfo -> {
                    impl.events.accept(
                        StoreBusynessEvent.LoadStoreInfoEvent(
                            warehouseLocationId = event.warehouseLocationId
                        )
                    )
                }
                is StoreBusynessMapEvent.MoveCamera -> {
                    val cameraUpdate = CameraUpdateFactory.newLatLng(event.latLng.toGoogleLatLng())
                    // Pans over 300 ms without changing zoom, and is skipped when there is no map.
                    impl.presenter.map?.animateCamera(cameraUpdate, 300, null)
                }
                is StoreBusynessMapEvent.OnMapCameraIdle -> {
                    impl.emitUpdateMapEvent(StoreBusynessEvent.UpdateMapEvent.EventTrigger.CameraIdle(event.inTravelMode))
                }
                is StoreBusynessMapEvent.MapInitialized -> {
                    impl.emitUpdateMapEvent(StoreBusynessEvent.UpdateMapEvent.EventTrigger.MapInitialized)
                }
                is StoreBusynessMapEvent.OnClusterItemsAddedToRenderingTask -> {
                    impl.events.accept(StoreBusynessEvent.OnStoresAddedToRenderingTaskSuccessfullyEvent)
                }
                StoreBusynessMapEvent.MarkerClicked -> {
                    impl.storeBusynessHost.lfwMap.onMarkerClick(BatchListMode.BATCH_LIST)
                }
                StoreBusynessMapEvent.InfoWindowClosed -> {
                    impl.storeBusynessHost.lfwMap.onStoreBusynessInfoWindowClosed()
                }
            }
        }
    }

    /**
     * Accepts only PaddingChanged map effects.
     */
    class PaddingChangedPredicate : Predicate<Any> {
        override fun test(it: Any): Boolean {
            return it is ISMapViewEffect.PaddingChanged
        }
    }

    /**
     * Carries out view-model effects on the map, the presenter and the host.
     */
    class OutputConsumer(val impl: StoreBusynessSupportImpl) : Consumer<Any> {
        override fun accept(output: Any) {
            when (val effect = output as StoreBusynessEffect) {
                is StoreBusynessEffect.LoadStoreInfoEffect -> {
                    val clusterManager = impl.presenter.clusterManager
                    // An effect for a store that is not in the cluster cache is ignored.
                    val item = clusterManager.storeClustersCache[effect.warehouseLocationId]
                    if (item != null) {
                        item.storeInfo = effect.storeInfo
                        // re-show an open info window so it picks up the new store info
                        if (clusterManager.infoWindowMarker?.isInfoWindowShown == true) {
                            clusterManager.infoWindowMarker?.showInfoWindow()
                        }
                    }
                }
                is StoreBusynessEffect.CloseInfoWindowEffect -> {
                    // Checked because clusterManager is not read unless hasClusterManager is true.
                    if (impl.presenter.hasClusterManager) {
                        impl.presenter.clusterManager.closeInfoWindow()
                    }
                }
                is StoreBusynessEffect.MapIdleEffect -> {
                    impl.storeBusynessHost.lfwMap.onMapStoreMapIdle(effect.visibleBounds, effect.inTravelMode)
                }
                is StoreBusynessEffect.ShowStoreEffect -> {
                    val clusterManager = impl.presenter.clusterManager
                    clusterManager.setupDisplayWhenMapReady(effect.warehouseLocationId)
                    // Centers the store at zoom 17 and animates over 600 ms.
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        effect.warehouseLocation.toLatLng().toGoogleLatLng(),
                        17f
                    )
                    impl.presenter.map?.animateCamera(cameraUpdate, 600, null)
                }
                is StoreBusynessEffect.ShowEffect -> {
                    // Has no effect until a close has saved a map area.
                    impl.savedMapAreaState?.let { mapAreaState ->
                        val center = mapAreaState.bounds.center()
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(center.toGoogleLatLng(), mapAreaState.zoom)
                        impl.presenter.map?.animateCamera(cameraUpdate, 300, null)
                    }
                }
                is StoreBusynessEffect.CloseEffect -> {
                    if (effect.saveMapState) {
                        // Records the visible bounds and zoom so that a later ShowEffect can
                        // return to the same center and zoom.
                        impl.savedMapAreaState = if (impl.presenter.map != null) {
                            StoreBusynessSavedState(
                                bounds = impl.presenter.mapView.getVisibleRegionBounds()!!,
                                zoom = impl.presenter.mapView.getZoom()
                            )
                        } else {
                            null
                        }
                    }
                    // Also ends this consumer's own subscription, along with the input and map
                    // subscriptions.
                    impl.disposables.clear()
                }
                is StoreBusynessEffect.ShowStoresEffect -> {
                    val warehouseLatLngs = effect.warehouseLocations.map { it.toLatLng() }
                    // The !! throws if the dimension lookup returns null.
                    val padding = ISContextExt.getDimensionPixelSize(R.dimen.store_busyness_zoom_to_stores_map_padding, impl.context)!!
                    val builder = LatLngBounds.Builder()
                    builder.points.addAll(warehouseLatLngs)
                    // The bounds cover every store location, inset by the padding in pixels.
                    impl.presenter.mapView.moveCamera(builder.build(), padding, true)
                }
                is StoreBusynessEffect.UpdateMapEffect -> {
                    // Sends the view model's refresh request back through emitUpdateMapEvent, so
                    // the same readiness check and exclusion rules apply.
                    impl.emitUpdateMapEvent(effect.trigger)
                }
            }
        }
    }
}

/*
 * A CardView that hosts a Google map view and routes its events through a view model. onCreate
 * must run first: it builds the map with compass, toolbar, rotate and tilt gestures off, creates
 * the presenter and view model, and puts four subscriptions into one CompositeDisposable. Map view
 * events and marker selections become view model inputs. View model effects come back on the main
 * thread to configure the map, move the camera, set padding or bind data through the presenter.
 * The map is initialised once, and lifecycle callbacks forward to the map view.
 */
package com.instacart.shopper.maps.utilities.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.instacart.shopper.log.Codeowner_sharedmaps_utilitiespublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.models.ISMapLayoutEffect
import com.instacart.shopper.maps.utilities.models.ISMapLayoutEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A handy wrapper [CardView] that allows for generic binding of specific map data to map features.
 *
 * Specifically this class is responsible for the following:
 * - initializing a map
 * - applying map padding
 * - binding map data to map-features and map-viewport into a good visual state
 * - setting the map viewport based on the device tracked location and provided map data
 *
 * Inflate this view this from XML, then initialize the mapView (likely in Activity onCreate or
 * Fragment onCreateView) by calling [onCreate]
 *
 */

open class ISMapLayout<DATA>(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs),
    DefaultLifecycleObserver,
    ISMapLayoutIFace<DATA> {

    /**
     * Assigned only in onCreate; any access before that, including from the lifecycle callbacks,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mapView: ISMapView<*>
        private set
    /**
     * Also assigned in onCreate, so the public api methods that use it fail if called earlier.
     */
    lateinit var viewModel: ISMapLayoutVM

    /**
     * The effect handler reaches it through ?., so while it is null ConfigureMap and BindData do
     * nothing.
     */
    var mapViewPresenter: ISMapViewPresenter<DATA, *>? = null
        private set
    private val disposables = CompositeDisposable()

    // Logger of this module's code owner, falling back to the default logger
    private fun teamLogger(): Logger {
        val team: Team? = Codeowner_sharedmaps_utilitiespublic.CODEOWNER
        // The !! throws if the team has no entry in teamTimberLoggers.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    @Suppress("UNCHECKED_CAST")
    fun onCreate(savedInstanceState: Bundle?, mapViewFactory: ISMapViewFactory<DATA>) {
        val options = GoogleMapOptions().apply {
            compassEnabled(false)
            mapToolbarEnabled(false)
            rotateGesturesEnabled(false)
            tiltGesturesEnabled(false)
            // Lite mode is set only when the factory supplies options; otherwise the
            // GoogleMapOptions default stays.
            mapViewFactory.options?.let { liteMode(it.liteMode) }
        }
        // Index 0 places the map beneath any children inflated from XML, so they draw on top of
        // it.
        mapView = ISGoogleMapView(context, options).also { addView(it, 0) }
        // Zero elevation keeps the card from drawing a shadow around the map.
        setElevation(0f)

        // The unchecked cast relies on mapView having just been created as an ISGoogleMapView.
        mapViewPresenter = mapViewFactory.googleFactory(mapView as ISMapView<GoogleMap>)
        viewModel = ISMapLayoutVM(mapViewFactory.locationClient)

        mapView.onCreate(savedInstanceState)

        disposables.addAll(
            mapView.viewState
                .subscribe(
                    {
                        // Both map view states are translated one-to-one into the view model's own
                        // events.
                        when (it) {
                            is ISMapViewEvent.MapIsLaidOut -> viewModel.processInput(ISMapLayoutEvent.MapIsLaidOut)
                            is ISMapViewEvent.MapIsReady -> viewModel.processInput(ISMapLayoutEvent.MapIsReady)
                        }
                    },
                    teamLogger()::a
                ),

            /* Observe inner map effects */
            mapView.effects
                .subscribe(
                    {
                        // Only marker selections are forwarded; every other map effect is dropped.
                        when (it) {
                            is ISMapViewEffect.MarkerSelected -> viewModel.processInput(ISMapLayoutEvent.MarkerSelected(it.marker))
                            else -> {}
                        }
                    },
                    teamLogger()::a
                ),

            /* Observe view model effects */
            viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // Each branch except BindData runs its side effect and then falls through to
                    // re-emit the effect unchanged.
                    when (it) {

                        is ISMapLayoutEffect.ConfigureMap -> mapViewPresenter?.init()

                        is ISMapLayoutEffect.MoveCamera -> {
                            // A fixed position wins over bounds; bounds with no points, or a
                            // viewport with neither, leave the camera where it is.
                            when {
                                (it.viewport.position != null) -> mapView.moveCamera(
                                    it.viewport.position.target,
                                    it.viewport.position.zoom
                                )

                                ((it.viewport.bounds != null) && it.viewport.bounds.points.isNotEmpty()) -> mapView.moveCamera(
                                    it.viewport.bounds,
                                    it.viewport.cameraMovePadding,
                                    it.viewport.withCameraMoveAnimation
                                )
                            }
                        }

                        is ISMapLayoutEffect.SetPadding -> mapView.setMapPadding(it.padding)

                        is ISMapLayoutEffect.BindData<*> -> {
                            // With no presenter the let yields null and control falls through to
                            // the plain re-emit below.
                            mapViewPresenter?.let { presenter ->
                                return@flatMap presenter.bind(ISMapBindPacket(it.data as DATA, it.currentLatLng))
                                    .doOnSuccess { result ->
                                        if (result.isPresent) {
                                            // An empty result changes nothing; otherwise the
                                            // model's padding, if any, is sent before the camera
                                            // move.
                                            result.value().let { vm ->
                                                // Automatically reset the padding
                                                vm.mapPadding?.let { viewModel.processInput(ISMapLayoutEvent.SetPadding(it)) }
                                                viewModel.processInput(ISMapLayoutEvent.MoveCamera(vm))
                                            }
                                        }
                                    }
                                    .toObservable()
                                    .map<ISMapLayoutEffect> { _ -> it }
                            }
                        }

                        else -> {}
                    }

                    // The subscriber ignores values, and after an error the chain is logged as a
                    // warning and resubscribed up to Long.MAX_VALUE times.
                    return@flatMap Observable.just(it)
                }
                .doOnError { teamLogger().w(it) }
                .retry(Long.MAX_VALUE)
                .subscribe(
                    { },
                    teamLogger()::a
                ),

            /* Observe initial map binding effect */
            viewModel.viewEffects
                .filter {
                    // Together with take(1), whichever of these two effects arrives first
                    // initialises the map, and later ones are ignored.
                    it is ISMapLayoutEffect.LocationAcquired || it is ISMapLayoutEffect.ForceInit
                }.take(1)
                .subscribe(
                    {
                        when (it) {
                            is ISMapLayoutEffect.LocationAcquired -> {
                                teamLogger().tag(":Map Initialization:").d("Initializing map from LocationAcquired Effect")
                                // The acquired location is passed as the starting point.
                                mapView.initMap(it.latLng)
                            }

                            is ISMapLayoutEffect.ForceInit -> {
                                teamLogger().tag(":Map Initialization:").d("Initializing map from ForceInit Effect")
                                // Forced initialisation has no location, so initMap gets null.
                                mapView.initMap(null)
                            }

                            else -> teamLogger().tag(":Map Initialization - $it:").d("Map initialization skipped")
                        }
                    },
                    teamLogger()::a
                )
        )

        // Sent last, once every subscription above exists, so the effects it leads to reach them.
        viewModel.processInput(ISMapLayoutEvent.TrackLocation)
    }

    /**
     * These forwards assume onCreate has already created mapView.
     */
    final override fun onResume(owner: LifecycleOwner) {
        mapView.onResume()
    }

    final override fun onStart(owner: LifecycleOwner) {
        mapView.onStart()
    }

    final override fun onStop(owner: LifecycleOwner) {
        mapView.onStop()
    }

    final override fun onPause(owner: LifecycleOwner) {
        mapView.onPause()
    }

    /**
     * Tears down the map view, then the view model, then drops every subscription made in
     * onCreate.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mapView.onDestroy()
        viewModel.onCleared()
        disposables.clear()
    }

    // region public api

    /**
     * Set a camera move started listener directly on the map view.
     */
    open fun setOnCameraMoveStartedListener(listener: (cameraMoveReason: CameraMoveReason) -> Unit) {
        // Goes straight to the map view without passing through the view model.
        mapView.setOnCameraMoveStartedListener(listener)
    }

    /**
     * The same stream the layout itself observes; reading it before onCreate throws.
     */
    @Suppress("unused")
    val effects: Observable<ISMapLayoutEffect> get() = viewModel.viewEffects

    /**
     *  Apply padding to this map
     */
    fun setMapPadding(padding: ISMapView.Padding) {
        // Routed through the view model, whose SetPadding effect comes back to the handler that
        // applies it to the map.
        viewModel.processInput(ISMapLayoutEvent.SetPadding(padding))
    }

    /**
     * Bind map data to the current map, mapped to a generic data model representative of the
     * reference data.
     */
    fun bind(data: DATA) {
        // The view model answers with a BindData effect, which the presenter turns into padding
        // and camera moves.
        viewModel.processInput(ISMapLayoutEvent.BindData(data))
    }

    //endregion
}

/*
 * Keeps a clustered store map in step with a view state, and tears it down. bind pushes new stores
 * and two visibility flags into the cluster manager and its renderer. It re-clusters only when
 * something changed and reports added items on the events relay. clear releases the renderer's
 * circles and logo packs, the cached clusters and the subscriptions, then clears the map.
 * clusterManager is assigned from outside and must be set before bind; inject fills only the
 * analytics and location fields.
 */
package com.instacart.shopper.store_busyness

import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.GoogleMap
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.store_busyness.analytics.StoreBusynessAnalytics
import com.telvaren.dagger.ISInjectable
import com.jakewharton.rxrelay3.PublishRelay

class StoreBusynessMapPresenter(val mapView: ISMapView<GoogleMap>) : ISInjectable<StoreBusynessComponent.Parent> {

    val storeBusynessMapEventsRelay: PublishRelay<StoreBusynessMapEvent> = PublishRelay.create()
    /**
     * Same relay instance as storeBusynessMapEventsRelay, so subscribers through either name see
     * the same emissions.
     */
    val events: PublishRelay<StoreBusynessMapEvent> = storeBusynessMapEventsRelay

    lateinit var analytics: StoreBusynessAnalytics
    /**
     * inject never assigns this, so it must be set from outside before bind, which reads it
     * without checking; clear checks initialization first.
     */
    lateinit var clusterManager: StoresClusterManager
    lateinit var locationDependencyManager: LocationDependencyManager
    var map: GoogleMap? = null

    /** Whether the map host has set [clusterManager] yet. */
    val hasClusterManager: Boolean
        get() = ::clusterManager.isInitialized

    init {
        create(null)
    }

    /**
     * Always returns an empty optional, so callers never get an initial viewport from here.
     */
    fun bind(viewState: StoreBusynessMapViewState): ISOptional<ISMapViewInitViewport> {
        val clusterRenderer = clusterManager.renderer as StoreClusterRenderer
        // True when the demand toggle already holds the requested value, meaning demand visibility
        // is unchanged.
        val isStateVisible = clusterRenderer.demandVisibilityToggle.shouldShowDemand == viewState.isStoreBusynessLevelVisible
        clusterRenderer.demandVisibilityToggle.shouldShowDemand = viewState.isStoreBusynessLevelVisible

        val wereStoreDataAdded = clusterManager.addItems(viewState.storesToUpdate)
        // Low demand stores whose visibility changed are re-added so the new visibility gets rendered
        val lowBusynessStores = clusterManager.algorithm.items.asSequence()
            .filter { it.isLowDemand && it.isVisible != viewState.areLowStoreBusynessStoresVisible }
            .map { it.apply { isVisible = viewState.areLowStoreBusynessStoresVisible } }
            .toList()

        val removed = clusterManager.removeItems(lowBusynessStores)
        val reClusterLowBusyItems = clusterManager.addItems(lowBusynessStores)

        val refreshNeeded = lowBusynessStores.isNotEmpty() && (removed || reClusterLowBusyItems)

        // Re-clusters when demand visibility changed and no stores were added, or when low-demand
        // stores were re-added. For example, with the toggle false, the requested value true and
        // addItems reporting no additions, isStateVisible is false, so cluster() runs.
        if ((!isStateVisible && !wereStoreDataAdded) || refreshNeeded) {
            clusterManager.cluster()
        }

        if (wereStoreDataAdded) {
            storeBusynessMapEventsRelay.accept(StoreBusynessMapEvent.OnClusterItemsAddedToRenderingTask)
        }

        return ISOptional(null)
    }

    fun clear() {
        // With no cluster manager ever set, the renderer and cluster cleanup is skipped, but the
        // map is still cleared below.
        if (::clusterManager.isInitialized) {
            (clusterManager.renderer as StoreClusterRenderer).run {
                cleared = true
                val idToCircle = orbitRenderer.idToCircle
                // Circles are removed from the map before the id map is emptied; otherwise they
                // would stay drawn with nothing left referencing them.
                for (circle in idToCircle.values) {
                    circle.remove()
                }
                idToCircle.clear()

                logoSource.run {
                    for (i in 0 until logoPacks.size()) {
                        val logoPack = logoPacks.valueAt(i)
                        logoPack.logoVariants.clear()
                    }
                    logoPacks.clear()
                }

                onRemove()
            }
            clusterManager.run {
                closeInfoWindow()
                clearItems()
                // Runs after clearItems, so clustering works on an empty item set.
                cluster()
                storeClustersCache.clear()
                onMapLoadedCallbacks.clear()
                coilDisposables.clear()
                clusterDisposables.dispose()
            }
        }

        map?.clear()
    }

    override fun inject(savedState: Bundle?, parentComponent: StoreBusynessComponent.Parent) {
        val storeBusynessComponent = parentComponent!!.storeBusynessComponentFactory().create()
        analytics = storeBusynessComponent.storeBusynessAnalytics()
        locationDependencyManager = storeBusynessComponent.locationDependencyManager()
    }

    override fun componentContext(): Context {
        // The application context outlives the map view, so the component does not keep the view's
        // own context.
        return mapView.view.context.applicationContext
    }
}

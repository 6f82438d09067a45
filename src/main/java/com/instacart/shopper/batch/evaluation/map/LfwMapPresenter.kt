/*
 * Composes several layer presenters onto one Google map: batch markers, store busyness clusters,
 * safety alerts and zones. init hands a single MarkerManager to each layer that is present, so
 * their markers are handled through the same manager. bind then picks layers by display mode and
 * merges the viewports they return into one camera target, delivered as an optional. The store
 * busyness, safety alert and zone layers are nullable, and each step skips a layer that is absent.
 */
package com.instacart.shopper.batch.evaluation.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.collections.MarkerManager
import com.instacart.shopper.batch.evaluation.batch_acceptance.map.BatchMapPresenter
import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.map.layers.ZoneMapPresenterTraitImpl
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.maps.utilities.views.ISMapBindPacket
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.ISMapViewPresenter
import com.instacart.shopper.safety.alert.location.SafetyAlertMapPresenter
import com.instacart.shopper.safety.alert.location.SafetyAlertMarkerClickListener
import com.instacart.shopper.store_busyness.StoreBusynessMapEvent
import com.instacart.shopper.store_busyness.StoreBusynessMapPresenter
import com.instacart.shopper.store_busyness.StoresClusterManager
import io.reactivex.rxjava3.core.Single
import kotlin.math.max

class LfwMapPresenter(
    override val mapView: ISMapView<GoogleMap>,
    val batchMapPresenter: BatchMapPresenter,
    val storeBusynessMapPresenter: StoreBusynessMapPresenter?,
    val safetyAlertMapPresenter: SafetyAlertMapPresenter?,
    val zoneMapPresenterTrait: ZoneMapPresenterTraitImpl?
) : ISMapViewPresenter<LfwMapData, GoogleMap> {

    override fun init() {
        super.init()

        // Shared by the batch presenter, the store cluster manager, the safety alert collection
        // and the zone layer.
        val markerManager = MarkerManager(mapView.map)
        batchMapPresenter.init(markerManager)

        storeBusynessMapPresenter?.let { presenter ->
            val presenterMapView = presenter.mapView
            presenterMapView.setMyLocationEnabled(true)
            presenter.map = presenterMapView.map
            val eventsRelay = presenter.storeBusynessMapEventsRelay
            // The cluster manager reports on the presenter's relay, and MapInitialized is sent
            // only after the manager is created and initialized.
            val clusterManager = StoresClusterManager(presenterMapView, eventsRelay, markerManager)
            presenter.clusterManager = clusterManager
            clusterManager.init()
            eventsRelay.accept(StoreBusynessMapEvent.MapInitialized)
            // With location available, the camera keeps its current target and only animates to
            // zoom 13 over 300 ms.
            if (presenter.locationDependencyManager.areDependenciesSatisfied()) {
                presenter.map?.animateCamera(CameraUpdateFactory.zoomTo(13f), 300, null)
            } else {
                // Without location, show a wide default view of the map
                presenter.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(44.9672, -103.7716), 3.5f))
            }
        }
        safetyAlertMapPresenter?.let { presenter ->
            presenter.markerCollection = markerManager.newCollection("safety-alert-marker-collection")
            presenter.markerCollection?.setOnMarkerClickListener(SafetyAlertMarkerClickListener(presenter))
        }
        zoneMapPresenterTrait?.init(markerManager)
        storeBusynessMapPresenter?.clusterManager?.init()
    }

    override fun bind(packet: ISMapBindPacket<LfwMapData>): Single<ISOptional<ISMapViewInitViewport>> {
        // Single.defer delays all layer binding until subscription and repeats it for each
        // subscriber.
        return Single.defer {
            // Only the BATCH_LIST branch can yield null, for example with no safety alert state or
            // no safety presenter; that null becomes an empty ISOptional before Single.just.
            when (packet.data.displayMode) {
                BatchListMode.BATCH_LIST -> {
                    // Store busyness is bound only for its side effects; in list mode the returned
                    // viewport comes from the safety alert layer alone.
                    packet.data.storeBusynessMapData?.let { storeBusynessMapPresenter?.bind(it) }
                    packet.data.safetyAlertState?.let { safetyAlertMapPresenter?.bind(it) }
                        ?.let { ISOptional(it.value as ISMapViewInitViewport?) }
                }
                BatchListMode.BATCH -> {
                    val batchViewport = packet.data.batchMapData?.let { batchMapPresenter.bind(it).value}
                    // A missing safety presenter gives null here, just like missing alert state.
                    val safetyAlertViewport = packet.data.safetyAlertState?.let { safetyAlertMapPresenter?.bind(it)?.value as ISMapViewInitViewport? }

                    ISOptional(if(batchViewport == null && safetyAlertViewport == null) {
                        null
                    } else {
                        // One side with bounds is used as is; when both have bounds their points
                        // are concatenated, so 3 batch points and 2 alert points give bounds over
                        // 5 points.
                        val bounds = when {
                            batchViewport?.bounds == null -> safetyAlertViewport?.bounds
                            safetyAlertViewport?.bounds != null -> LatLngBounds(
                                points = batchViewport.bounds.points + safetyAlertViewport.bounds.points
                            )
                            else -> batchViewport.bounds
                        }
                        // A single present padding is used as is; with both, each edge takes the
                        // larger value, so batch (16, 40, 16, 0) and alert (24, 0, 24, 8) give
                        // (24, 40, 24, 8).
                        val padding = when {
                            batchViewport?.mapPadding == null && safetyAlertViewport?.mapPadding == null -> null
                            batchViewport?.mapPadding == null -> safetyAlertViewport?.mapPadding
                            safetyAlertViewport?.mapPadding == null -> batchViewport.mapPadding
                            else -> ISMapView.Padding(
                                max(batchViewport.mapPadding.left, safetyAlertViewport.mapPadding.left),
                                max(batchViewport.mapPadding.top, safetyAlertViewport.mapPadding.top),
                                max(batchViewport.mapPadding.right, safetyAlertViewport.mapPadding.right),
                                max(batchViewport.mapPadding.bottom, safetyAlertViewport.mapPadding.bottom)
                            )
                        }
                        // Bounds or padding can still be null, for example when the batch viewport
                        // has neither and no alert viewport exists.
                        ISMapViewInitViewport(
                            bounds = bounds,
                            mapPadding = padding
                        )
                    })
                }
            }
                .let { Single.just(it ?: ISOptional(null)) }
        }
    }
}

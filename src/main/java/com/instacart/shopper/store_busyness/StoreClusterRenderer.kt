/*
 * Draws store item markers and cluster markers on a Google map, picking icons from the in-memory
 * logo storage and updating the orbit circles for every marker it prepares or changes. A cluster
 * is shown through its top three visible stores, which are decorated and turned into one combined
 * logo; a single store gets its own logo. Once cleared is set, every callback returns at once,
 * including the orbit updates. An icon lookup that throws is logged, and the marker keeps whatever
 * icon it already had. Rendered markers are tagged with the store item or a ClusterTag.
 */
package com.instacart.shopper.store_busyness

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.instacart.shopper.log.Codeowner_librariesstore_busyness
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.store_busyness.utils.StoresInMemoryLogoStorage

internal class StoreClusterRenderer(
    clusterManager: StoresClusterManager,
    mapView: ISMapView<GoogleMap>,
    internal val logoSource: StoresInMemoryLogoStorage,
    private val clusterItemDecorator: StoreClusterItemDecorator,
    internal val demandVisibilityToggle: DemandVisibilityToggle,
    internal val orbitRenderer: OrbitRenderer
) : DefaultClusterRenderer<StoreClusterItem>(mapView.view.context, mapView.map, clusterManager) {
    var cleared = false

    init {
        // With a minimum of two, a group holding one store is drawn as an individual item marker
        // rather than as a cluster.
        minClusterSize = 2
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<StoreClusterItem>,
        markerOptions: MarkerOptions
    ) {
        if (cleared) return
        val topItems = cluster.getTopItems()
        // If every item in the cluster is hidden, there are no top items and the marker is hidden,
        // but its orbit circles are still updated below.
        if (topItems.isEmpty()) {
            markerOptions.visible(false)
        } else {
            markerOptions.visible(true)
            // A failing decoration or lookup is logged with the owning team's logger, or the
            // shared logger when no team is set, and yields null so no icon is set.
            val logoForCluster: BitmapDescriptor? = try {
                logoSource.getLogoForCluster(clusterItemDecorator.decorate(topItems))
            } catch (e: Throwable) {
                val team: Team? = Codeowner_librariesstore_busyness.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w(e)
                null
            }
            if (logoForCluster != null) {
                markerOptions.icon(logoForCluster)
            }
            markerOptions.anchor(0.5f, 0.5f)
            // The last of the sorted top items is the best store, so its name becomes the cluster
            // marker's title.
            topItems.lastOrNull()?.let {
                markerOptions.title(it.store.name)
                markerOptions.snippet(null)
            }
            // Moves the info window anchor 0.3 further down from its current vertical value, for
            // example from 0.0 to 0.3.
            markerOptions.infoWindowAnchor(
                markerOptions.infoWindowAnchorU,
                markerOptions.infoWindowAnchorV + 0.3f
            )
        }
        orbitRenderer.updateCircles(cluster, markerOptions.position)
    }

    override fun onBeforeClusterItemRendered(
        item: StoreClusterItem,
        markerOptions: MarkerOptions
    ) {
        if (cleared) return
        val logo: BitmapDescriptor? = try {
            with(item) {
                val shouldShowDemand = clusterItemDecorator.demandVisibilityToggle.shouldShowDemand
                // When demand is hidden, the logo is looked up for a copy marked invisible. The
                // marker's own visibility below still follows the original item.
                logoSource.getLogo(if (shouldShowDemand) this else copy(isVisible = false))
            }
        } catch (e: Throwable) {
            val team: Team? = Codeowner_librariesstore_busyness.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(e)
            null
        }
        if (logo != null) {
            markerOptions.icon(logo)
        }
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.zIndex(item.zIndex)
        markerOptions.infoWindowAnchor(
            markerOptions.infoWindowAnchorU,
            markerOptions.infoWindowAnchorV + 0.3f
        )
        markerOptions.visible(item.isVisible)
        orbitRenderer.updateCircle(item, markerOptions.position)
    }

    /**
     * Repeats the logo choice made before rendering, now on the created marker, and stores the
     * item as the marker tag.
     */
    override fun onClusterItemRendered(clusterItem: StoreClusterItem, marker: Marker) {
        if (cleared) return
        val logo: BitmapDescriptor? = try {
            with(clusterItem) {
                val shouldShowDemand = clusterItemDecorator.demandVisibilityToggle.shouldShowDemand
                logoSource.getLogo(if (shouldShowDemand) this else copy(isVisible = false))
            }
        } catch (e: Throwable) {
            val team: Team? = Codeowner_librariesstore_busyness.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(e)
            null
        }
        if (logo != null) {
            marker.setIcon(logo)
        }
        marker.setAnchor(0.5f, 0.5f)
        marker.isVisible = clusterItem.isVisible
        marker.tag = clusterItem
        orbitRenderer.updateCircle(clusterItem, marker.getPosition())
    }

    override fun onClusterRendered(cluster: Cluster<StoreClusterItem>, marker: Marker) {
        if (cleared) return
        val topItem = cluster.getTopItem()
        // The tag pairs the best store with the count of the other visible items; for example,
        // five visible stores give a count of 4. getTopItem is null only when no item is visible,
        // and then the tag is cleared.
        marker.tag = if (topItem == null) null else ClusterTag(topItem, cluster.getGetItems().size - 1)
        orbitRenderer.updateCircles(cluster, marker.position)
    }

    /**
     * Refreshes the icon and visibility of an existing cluster marker in the same way as
     * onBeforeClusterRendered, but leaves the title and info window untouched.
     */
    override fun onClusterUpdated(cluster: Cluster<StoreClusterItem>, marker: Marker) {
        if (cleared) return
        val topItems = cluster.getTopItems()
        if (topItems.isEmpty()) {
            marker.isVisible = false
        } else {
            marker.isVisible = true
            val logoForCluster: BitmapDescriptor? = try {
                logoSource.getLogoForCluster(clusterItemDecorator.decorate(topItems))
            } catch (e: Throwable) {
                val team: Team? = Codeowner_librariesstore_busyness.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w(e)
                null
            }
            if (logoForCluster != null) {
                marker.setIcon(logoForCluster)
            }
            marker.setAnchor(0.5f, 0.5f)
        }
        orbitRenderer.updateCircles(cluster, marker.position)
    }
}

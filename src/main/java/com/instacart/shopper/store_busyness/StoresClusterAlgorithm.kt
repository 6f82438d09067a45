/*
 * Clusters store items by on-screen distance within a viewport sized to the device display. It
 * feeds the base algorithm its candidates with the best stores first and returns no clusters at
 * low zoom.
 */
package com.instacart.shopper.store_busyness

import android.content.Context
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.quadtree.PointQuadTree

class StoresClusterAlgorithm(context: Context) :
    NonHierarchicalViewBasedAlgorithm<StoreClusterItem>(
        context.resources.displayMetrics.widthPixels,
        context.resources.displayMetrics.heightPixels
    ) {
    private val maxSupportedZoomLevel = 10.0f
    /**
     * Orders quad items so that the one holding the better store comes first; passing second
     * before first reverses the comparator. Items holding no store go after all others.
     */
    private val clusterComparator = Comparator<NonHierarchicalDistanceBasedAlgorithm.QuadItem<StoreClusterItem>> { first, second ->
        val firstBestItem = first.items.firstOrNull()
        val secondBestItem = second.items.firstOrNull()

        if (firstBestItem != null && secondBestItem != null) {
            STORE_CLUSTER_COMPARATOR.compare(secondBestItem, firstBestItem)
        } else {
            when {
                firstBestItem != null -> -1
                secondBestItem != null -> 1
                else -> 0
            }
        }
    }
    private val emptyClusters = mutableSetOf<Cluster<StoreClusterItem>>()

    override fun getClusteringItems(
        projection: PointQuadTree<NonHierarchicalDistanceBasedAlgorithm.QuadItem<StoreClusterItem>>,
        zoom: Float
    ): MutableCollection<NonHierarchicalDistanceBasedAlgorithm.QuadItem<StoreClusterItem>> {
        // Sorting hands the base algorithm its candidates best-first instead of in quad tree
        // order.
        return super.getClusteringItems(projection, zoom)
            .sortedWith(clusterComparator).toMutableList()
    }

    override fun getClusters(zoom: Float): Set<Cluster<StoreClusterItem>> {
        // Below zoom 10 the returned set is never filled, so no clusters or items are produced at
        // those zoom levels.
        if (zoom < maxSupportedZoomLevel) {
            return emptyClusters
        }
        return super.getClusters(zoom)
    }
}

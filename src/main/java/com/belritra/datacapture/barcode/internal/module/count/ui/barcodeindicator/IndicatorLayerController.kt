/*
 * Keeps a layer of indicator views grouped into clusters keyed by an integer index and rebuilds
 * them from the status cache. updateIndicators first files each cached status under a cluster
 * index in a per-cluster EnumSet. That index comes from the status's entryId or, failing that,
 * from counts. It then trims, reuses or creates each cluster's views through IndicatorCluster and
 * the view factories. displayMode decides which statuses reach the sets and whether an empty set
 * still gets one indicator.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.status.CountStatusState
import com.belritra.datacapture.barcode.internal.module.count.ui.status.DefaultStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.status.NoneStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.status.StatusIconState
import com.belritra.datacapture.barcode.internal.module.count.ui.status.StatusIconUpdate
import com.belritra.datacapture.barcode.internal.module.count.ui.status.StatusIndicator
import com.belritra.datacapture.barcode.internal.module.count.ui.status.StatusShowingMode
import com.belritra.datacapture.core.common.geometry.Point
import java.util.EnumSet

internal class IndicatorLayerController(
    indicatorLayer: FrameLayout
) {
    val indicatorLayer: ViewGroup = indicatorLayer
    /**
     * Maps a cluster index to its cluster. updateIndicators skips any index missing here, so a
     * status is drawn only once its cluster is registered.
     */
    val clusters = mutableMapOf<Int, IndicatorCluster>()
    var animationsEnabled = false
    var lastIndex = -1
    var lastSelectedIndex: Int = -1
    // Cluster index per status key, used when a status carries no cluster index
    val counts = mutableMapOf<Int, Int>()
    var displayMode = StatusShowingMode.SEPARATE

    var layerState = IndicatorLayerState(false, false)

    /**
     * Subtracting half the base size centres the base-size square view on position. Scaling then
     * works about the view's default centre pivot, so the view stays centred.
     */
    fun positionIndicator(indicator: BarcodeIndicatorView, position: Point, rectScale: Float) {
        val targetDiameter = IndicatorSizes.baseSize.toFloat() / 2f
        indicator.x = position.x - targetDiameter
        indicator.y = position.y - targetDiameter

        indicator.scaleX = rectScale
        indicator.scaleY = rectScale
    }

    fun setVisible(visible: Boolean) {
        indicatorLayer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Detaches every cluster's views and forgets the clusters and their stored indices.
     */
    fun clear() {
        clusters.values.forEach { cluster ->
            cluster.views.forEach { (it.parent as? ViewGroup)?.removeView(it) }
            cluster.views.clear()
        }
        clusters.clear()
        counts.clear()
    }

    fun setStatusVisible(visible: Boolean, animated: Boolean) {
        clusters.values.forEach { cluster ->
            cluster.views.forEach { if (visible) it.showStatus(animated) else it.hideStatus(animated) }
        }
    }

    fun updateIndicators() {
        // When the cache reports no entries, nothing is rebuilt and layerState keeps its value.
        if (StatusCache.hasEntriesAsync()) {
            layerState = IndicatorLayerState(scatterMode = false, rotating = false)

            // An EnumSet holds one entry per status. Two keys in one cluster that report the same
            // status therefore produce a single indicator.
            val statusesMap = mutableMapOf<Int, MutableSet<BarcodeCountStatus>>()
            StatusCache.getSnapshot().forEach { (hash, state) ->
                if (state == DefaultStatus) {
                    return@forEach
                }

                // NoneStatus carries no cluster index, so it is placed only when counts holds one
                // for its key. States that are neither Default, None nor CountStatusState are
                // ignored.
                if (state == NoneStatus) {
                    val clusterIndex = counts[hash]
                    if (clusterIndex != null) {
                        statusesMap.addStatusToMap(clusterIndex, state)
                    }
                    return@forEach
                }

                if (state is CountStatusState) {
                    val clusterIndex = state.entryId
                    if (clusterIndex != null) {
                        statusesMap.addStatusToMap(clusterIndex, state)
                    } else {
                        // Fall back to the cluster index stored for this key
                        counts[hash]?.let { clusterIndex ->
                            statusesMap.addStatusToMap(clusterIndex, state)
                        }
                    }
                }
            }

            statusesMap.forEach { (clusterIndex, statuses) ->
                val cluster = clusters[clusterIndex] ?: return@forEach

                // Extra views are removed from the end and detached, leaving at most one view per
                // status. An empty set removes every view.
                while (cluster.views.size > statuses.size) {
                    cluster.views.removeLastOrNull().let {
                        (it?.parent as? ViewGroup)?.removeView(it)
                    }
                }

                val indicatorCount = statuses.size
                // With a cluster base size of 60, an indicator base size of 40 and three statuses,
                // 60 / 120 * 1.2 = 0.6, which lies inside the 0.5 to 1 clamp.
                val scale = IndicatorCluster.calculateScale(cluster.baseSize, indicatorCount)

                if (statuses.isNotEmpty()) {
                    // Sorting enum values follows their declaration order, and that order fixes
                    // each status's slot index.
                    val sortedStatuses = statuses.sorted()
                    // The factory runs only when no view exists at index i, so a reused view keeps
                    // the position and scale it was given at creation.
                    sortedStatuses.forEachIndexed { i, status ->
                        cluster.getOrCreateIndicator(
                            i,
                            ClusterIndicatorViewFactory(
                                controller = cluster.owner,
                                cluster = cluster,
                                index = i,
                                scale = scale,
                                count = indicatorCount
                            )
                        ).apply {
                            indicatorMode = IndicatorLayoutMode.Default
                            val statusState = CountStatusState(status, null)
                            currentStatus = statusState
                            StatusIndicator.mainThreadHelper.runOnMainThread(
                                StatusIconUpdate(statusView, statusState)
                            )
                            // With animations on, the status is shown and then hidden with
                            // animation, as getOrCreateIndicator also does for new views.
                            if (cluster.owner.animationsEnabled) {
                                BarcodeIndicatorView.fadeIn(this, false)
                                showStatus(true)
                                hideStatus(true)
                            } else {
                                BarcodeIndicatorView.fadeIn(this, false)
                            }
                        }
                    }
                } else {
                    // Only INLINE can reach an empty set. SEPARATE creates a set only when it adds
                    // to it, while INLINE creates the set first and then skips a NONE count
                    // status. With count 0, calculateScale clamps to 1 for a positive base size,
                    // and slot 0 lands half a base size from the centre.
                    if (cluster.owner.displayMode == StatusShowingMode.INLINE) {
                        cluster.getOrCreateIndicator(
                            0,
                            SingleIndicatorViewFactory(cluster.owner, cluster, scale, indicatorCount)
                        ).apply {
                            indicatorMode = IndicatorLayoutMode.Default
                            BarcodeIndicatorView.fadeIn(normalView, true)
                            statusView.setVisible(true)
                        }
                    }
                }
            }
        }
    }

    private fun MutableMap<Int, MutableSet<BarcodeCountStatus>>.addStatusToMap(
        clusterIndex: Int,
        status: StatusIconState
    ) {
        // SEPARATE keeps a NONE count status as an indicator. INLINE drops it but still registers
        // the cluster with an empty set. Both modes turn NoneStatus into NOT_AVAILABLE.
        if (displayMode == StatusShowingMode.SEPARATE) {
            if (status == DefaultStatus) {
                return
            }

            if (status == NoneStatus) {
                getOrPut(clusterIndex) { EnumSet.noneOf(BarcodeCountStatus::class.java) }
                    .add(BarcodeCountStatus.NOT_AVAILABLE)
                return
            }

            if (status is CountStatusState) {
                getOrPut(clusterIndex) { EnumSet.noneOf(BarcodeCountStatus::class.java) }
                    .add(status.countStatus)
            }
        } else if (displayMode == StatusShowingMode.INLINE) {
            val statusSet = getOrPut(clusterIndex) { EnumSet.noneOf(BarcodeCountStatus::class.java) }
            if (status == DefaultStatus) {
                return
            }

            if (status == NoneStatus) {
                statusSet.add(BarcodeCountStatus.NOT_AVAILABLE)
                return
            }

            if (status is CountStatusState) {
                status.countStatus
                    .takeIf { it != BarcodeCountStatus.NONE }
                    ?.let {
                        statusSet.add(it)
                    }
            }
        }
    }
}

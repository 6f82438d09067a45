package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.internal.sdk.common.geometry.Vector
import com.belritra.datacapture.core.internal.sdk.extensions.plus

/**
 * Represents a cluster of indicators.
 *
 * @param center The center point of the cluster.
 * @param baseSize The base size of the cluster.
 * @param normalizedVector The normalized display vector of the cluster.
 * @param clusterIndicatorInfo The cluster indicator info applied to the cluster's indicators.
 */
internal class IndicatorCluster(
    val owner: IndicatorLayerController,
    var center: Point,
    var baseSize: Float,
    var normalizedVector: Vector,
    val clusterIndicatorInfo: ClusterIndicatorInfo
) {
    /**
     * A view's list position is its slot index.
     */
    val views = mutableListOf<BarcodeIndicatorView>()

    /**
     * A new view is appended, not inserted. Indices must therefore be requested in ascending order
     * starting at views.size, or the view ends up at the wrong slot.
     */
    fun getOrCreateIndicator(index: Int, creator: () -> Any): BarcodeIndicatorView {
        return views.getOrNull(index) ?: (creator() as BarcodeIndicatorView).also {
            owner.indicatorLayer.addView(it)
            views.add(it)

            // With animations on, the status is shown and then hidden. Otherwise the view appears
            // at once with its status visible.
            if (owner.animationsEnabled) {
                it.showStatus(false)
                it.hideStatus(true)
            } else {
                BarcodeIndicatorView.fadeIn(it.normalView, true)
                it.statusView.setVisible(true)
            }
        }
    }

    companion object {
        /**
         * Calculate scale based on base size and rect count.
         * This determine sizing for the indicator rect.
         */
        fun calculateScale(baseSize: Float, count: Int): Float {
            // Example: a base size of twice the indicator size with count 3 gives 2/3 × 1.2 = 0.8.
            // The result is clamped to 0.5..1, and a count of 0 divides to infinity and yields 1.
            val scale = baseSize / (IndicatorSizes.baseSize * count) * 1.2f
            return scale.coerceIn(0.5f, 1f)
        }

        /**
         * Calculate position based on index, base size and scale.
         * All indicator position is symmetric.
         * This works for all direction line (Vertical, Upward, Horizontal, Downward, ...)
         */
        fun calculatePosition(
            index: Int,
            center: Point,
            scale: Float,
            count: Int,
            vector: Vector
        ): Point {
            // Slot factors are centered on zero. A count of 3 gives -1, 0 and 1, and a count of 2
            // gives -0.5 and 0.5, each multiplied by the base size and the scale along the vector.
            val offset = IndicatorSizes.baseSize.toFloat() * (index - count / 2f + 0.5f) * scale
            return center + Point(offset * vector.dx, offset * vector.dy)
        }
    }
}

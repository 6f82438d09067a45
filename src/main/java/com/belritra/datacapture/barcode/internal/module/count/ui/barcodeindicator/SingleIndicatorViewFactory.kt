/*
 * Builds the single indicator that updateIndicators adds to an INLINE cluster whose status set is
 * empty. The view is a base-size square at slot 0, given the cluster's indicator info, then
 * centred and scaled by the controller.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.view.ViewGroup

/**
 * Factory class for creating indicator views.
 */
internal class SingleIndicatorViewFactory(
    private val controller: IndicatorLayerController,
    private val cluster: IndicatorCluster,
    private val scale: Float,
    private val count: Int
): () -> Any {
    override fun invoke(): Any =
        BarcodeIndicatorView(controller.indicatorLayer.context, controller.displayMode)
            .apply {
                val size = IndicatorSizes.baseSize.toFloat().toInt()
                layoutParams = ViewGroup.LayoutParams(size, size)
                // Slot 0 falls on the centre only when count is 1. With count 0 it lies half a
                // base size times scale along the vector.
                val position = IndicatorCluster.calculatePosition(
                    index = 0,
                    center = cluster.center,
                    scale = scale,
                    count = count,
                    vector = cluster.normalizedVector
                )
                updateClusterIndicator(cluster.clusterIndicatorInfo)
                controller.positionIndicator(this, position, scale)
            }
}

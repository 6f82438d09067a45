/*
 * Builds one cluster indicator view on demand for getOrCreateIndicator. The view is a base-size
 * square placed at slot index of count along the cluster's vector and given the cluster's
 * indicator info, and the controller then centres and scales it.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.view.ViewGroup

/**
 * Factory class for creating cluster indicator views.
 */
internal class ClusterIndicatorViewFactory(
    private val controller: IndicatorLayerController,
    private val cluster: IndicatorCluster,
    private val index: Int,
    private val scale: Float,
    private val count: Int
): () -> Any {
    override fun invoke(): Any =
        BarcodeIndicatorView(controller.indicatorLayer.context, controller.displayMode)
            .apply {
                val size = IndicatorSizes.baseSize.toFloat().toInt()
                layoutParams = ViewGroup.LayoutParams(size, size)
                // With count 3, indexes 0, 1 and 2 sit at -1, 0 and +1 base sizes times scale from
                // the centre.
                val position = IndicatorCluster.calculatePosition(
                    index = index,
                    center = cluster.center,
                    scale = scale,
                    count = count,
                    vector = cluster.normalizedVector
                )

                updateClusterIndicator(cluster.clusterIndicatorInfo)
                controller.positionIndicator(this, position, scale)
            }
}

/*
 * Builds a base-size square indicator view in IndicatorOnly layout mode at slot index of count
 * along the cluster's vector, and the controller then centres and scales it. Unlike the cluster
 * factory, it applies no cluster indicator info.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.view.ViewGroup

/**
 * Factory class for creating indicator-only views.
 */
internal class IndicatorOnlyViewFactory(
    private val controller: IndicatorLayerController,
    private val cluster: IndicatorCluster,
    private val index: Int,
    private val scale: Float,
    private val count: Int
): () -> Any {
    override fun invoke(): Any {
        val size = IndicatorSizes.baseSize.toFloat().toInt()
        return BarcodeIndicatorView(controller.indicatorLayer.context, controller.displayMode)
            .apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                indicatorMode = IndicatorLayoutMode.IndicatorOnly
                // With count 2, index 0 sits half a base size times scale before the centre, and
                // index 1 the same distance after it.
                val position = IndicatorCluster.calculatePosition(
                    index = index,
                    center = cluster.center,
                    scale = scale,
                    count = count,
                    vector = cluster.normalizedVector
                )
                controller.positionIndicator(this, position, scale)
            }
    }
}

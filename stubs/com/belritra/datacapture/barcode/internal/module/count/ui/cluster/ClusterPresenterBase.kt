// Stand-in for the scanning SDK's presenter of a count's cluster highlights: reads the count's
// clustering mode, draws on the layer host's cluster layer, keeps the overlay style and colour
// scheme it was last given, and shows or hides the clusters.
package com.belritra.datacapture.barcode.internal.module.count.ui.cluster

import android.view.View
import com.belritra.datacapture.barcode.count.capture.BarcodeCount
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayStyle
import com.belritra.datacapture.barcode.internal.module.count.ui.BarcodeCountViewLayerManagerImpl
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.common.geometry.getCenter
import com.belritra.datacapture.core.internal.sdk.extensions.runOnMainThread

internal open class ClusterPresenterBase(
    val barcodeCount: BarcodeCount,
    val layerHost: BarcodeCountViewLayerManagerImpl,
) {
    var clustersVisible: Boolean = true

    var style: NativeBarcodeCountBasicOverlayStyle? = null
        private set

    var colorScheme: NativeBarcodeCountBasicOverlayColorScheme = NativeBarcodeCountBasicOverlayColorScheme.DEFAULT
        private set

    /** Starts with no highlights. */
    open fun initialize() {
        layerHost.clusterLayer().runOnMainThread { clearHighlights() }
    }

    open fun updateAppearance(
        style: NativeBarcodeCountBasicOverlayStyle,
        colorScheme: NativeBarcodeCountBasicOverlayColorScheme,
    ) {
        this.style = style
        this.colorScheme = colorScheme
    }

    /** Shows the cluster layer while clusters are visible, hides it otherwise. */
    open fun refresh() {
        val visible = clustersVisible
        layerHost.clusterLayer().runOnMainThread {
            visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    /** The quadrilateral grown (or shrunk) by [factor] about its centre. */
    fun scaled(quadrilateral: Quadrilateral, factor: Float): Quadrilateral {
        val center = quadrilateral.getCenter()
        fun scale(p: Point) = Point(center.x + (p.x - center.x) * factor, center.y + (p.y - center.y) * factor)
        return Quadrilateral(
            scale(quadrilateral.topLeft),
            scale(quadrilateral.topRight),
            scale(quadrilateral.bottomRight),
            scale(quadrilateral.bottomLeft),
        )
    }
}

// Stand-in for the scanning SDK's layers of a count view: one root holding, bottom to top, the
// overlay that draws barcode outlines, the cluster highlights, the indicators and the popup layer.
package com.belritra.datacapture.barcode.internal.module.count.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeoverlay.BarcodeOverlayState
import com.belritra.datacapture.barcode.internal.module.count.ui.cluster.ClusterHighlightLayer

internal class BarcodeCountViewLayerManagerImpl(private val context: Context) {

    val rootView: FrameLayout = FrameLayout(context)

    var barcodeOverlay: BarcodeOverlayState? = BarcodeOverlayState(context)

    private val clusterLayer = ClusterHighlightLayer(context)

    val indicatorLayout: FrameLayout = FrameLayout(context)

    private val popupLayout: FrameLayout = FrameLayout(context)

    init {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        rootView.addView(barcodeOverlay, FrameLayout.LayoutParams(match, match))
        rootView.addView(clusterLayer, FrameLayout.LayoutParams(match, match))
        rootView.addView(indicatorLayout, FrameLayout.LayoutParams(match, match))
        rootView.addView(popupLayout, FrameLayout.LayoutParams(match, match))
    }

    fun context(): Context = context

    fun clusterLayer(): ClusterHighlightLayer = clusterLayer

    fun indicatorContainer(): ViewGroup = indicatorLayout

    fun popupContainer(): ViewGroup = popupLayout
}

// Stand-in for the scanning SDK's DataCaptureView: the camera preview with its overlays and controls. No
// preview is drawn; the view keeps the overlays and controls added to it, and shows the overlays that
// are views.
package com.belritra.datacapture.core.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.ui.overlay.ViewBasedDataCaptureOverlay
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay

class DataCaptureView(context: Context) : FrameLayout(context) {
    var dataCaptureContext: DataCaptureContext? = null

    var logoOffset: PointWithUnit? = null

    private val overlays = mutableListOf<DataCaptureOverlay>()

    // No camera frame is shown, so a frame's coordinates are the view's.
    fun mapFrameQuadrilateralToView(quadrilateral: Quadrilateral): Quadrilateral = quadrilateral

    fun addOverlay(overlay: DataCaptureOverlay) {
        if (overlay in overlays) return
        overlays.add(overlay)
        // An overlay that is a view is shown over the preview.
        if (overlay is View && overlay.parent == null) addView(overlay)
        if (overlay is ViewBasedDataCaptureOverlay) overlay._setDataCaptureView(this)
    }

    fun removeOverlay(overlay: DataCaptureOverlay) {
        overlays.remove(overlay)
        if (overlay is View && overlay.parent === this) removeView(overlay)
    }

    fun addControl(control: View, anchor: Anchor, offset: PointWithUnit) {
        if (control.parent == null) addView(control)
    }

    fun removeControl(control: View) {
        removeView(control)
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, dataCaptureContext: DataCaptureContext?): DataCaptureView =
            DataCaptureView(context).also { it.dataCaptureContext = dataCaptureContext }
    }
}

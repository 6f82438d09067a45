/*
 * Shows the step-back guidance in an overlay container and hides it again four seconds after the
 * latest show. show hands the container the current guidanceView together with a factory, then
 * restarts the hide timer on the main looper. updateGuidance resizes the current guidance view
 * from the layout helper's measurements and does nothing while no view is set.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.internal.module.count.ui.viewholders.BarcodeCountViewUiLayoutHelper
import com.belritra.datacapture.barcode.internal.module.count.ui.viewholders.BarcodeCountViewUiLayoutHelperImpl
import com.belritra.datacapture.barcode.internal.module.count.ui.viewholders.OverlayViewContainer
import kotlin.time.Duration.Companion.seconds

internal class GuidanceController(
    container: FrameLayout,
    layoutHelper: BarcodeCountViewUiLayoutHelperImpl
) : GuidanceControl {

    private val layoutHelper: BarcodeCountViewUiLayoutHelper = layoutHelper

    val container = OverlayViewContainer(container)

    // Hides the guidance view.
    private val hideRunnable: Runnable = Runnable {
        this@GuidanceController.container.hide(guidanceView, HideAction)
    }

    private val hideHandler = Handler(Looper.getMainLooper())

    var guidanceView: StepBackGuidanceView? = null

    override fun updateGuidance() {
        val rotationWarningHeight = layoutHelper.rotationWarningHeight()
        guidanceView?.updateLayout(
            layoutHelper.previewSize(),
            rotationWarningHeight
        )
    }

    override fun show() {
        container.show(guidanceView, ViewFactoryLambda2(this))
        // Removing the pending hide first means repeated show calls push the timeout back instead
        // of stacking several hides.
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, TIMEOUT.inWholeMilliseconds)
    }

    companion object {
        private val TIMEOUT = 4.seconds
    }
}

// Stand-in for the scanning SDK's capture view factory of the pick view: a data capture view, and a
// factory of the loading view (a progress spinner).
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewSettings
import com.belritra.datacapture.core.ui.DataCaptureView

internal object CaptureViewFactory {
    fun createCaptureView(context: Context, settings: BarcodePickViewSettings): DataCaptureView =
        DataCaptureView(context)

    fun createLoadingViewFactory(context: Context, settings: BarcodePickViewSettings): () -> View =
        { ProgressBar(context) }
}

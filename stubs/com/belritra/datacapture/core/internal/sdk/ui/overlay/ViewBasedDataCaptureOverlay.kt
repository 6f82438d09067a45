// Stand-in for the scanning SDK's ViewBasedDataCaptureOverlay: an overlay that is itself a view,
// laid over the DataCaptureView it is attached to.
package com.belritra.datacapture.core.internal.sdk.ui.overlay

import android.content.Context
import android.widget.FrameLayout
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay

abstract class ViewBasedDataCaptureOverlay(context: Context) : FrameLayout(context), DataCaptureOverlay {
    abstract fun _setDataCaptureView(view: DataCaptureView)
}

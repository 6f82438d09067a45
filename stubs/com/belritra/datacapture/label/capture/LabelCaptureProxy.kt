// Stand-in for the scanning SDK's LabelCaptureProxy: the members of LabelCapture that forward to its
// native mode.
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter

@ProxyAdapter(NativeLabelCapture::class)
interface LabelCaptureProxy {
    fun _dataCaptureModeImpl(): NativeDataCaptureMode

    fun _impl(): NativeLabelCapture

    var isEnabled: Boolean
}

// Stand-in for the scanning SDK's LabelCaptureSettingsProxy: the native settings behind
// LabelCaptureSettings.
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSettings

interface LabelCaptureSettingsProxy {
    fun _impl(): NativeLabelCaptureSettings
}

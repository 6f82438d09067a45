// Stand-in for the scanning SDK's IdCaptureSettings: the settings an IdCapture is made with, over the
// native settings (the defaults, see NativeIdCaptureSettings).
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

class IdCaptureSettings {
    private val impl: NativeIdCaptureSettings = NativeIdCaptureSettings.create()

    fun _impl(): NativeIdCaptureSettings = impl
}

// Stand-in for the scanning SDK's capture request factory: a preview request that feeds both the
// preview surface and the frame reader's surface.
package com.belritra.datacapture.core.internal.module.source.api2

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.view.Surface

internal object CaptureRequestFactory {
    fun create(cameraDevice: CameraDevice, previewSurface: Surface, readerSurface: Surface): CaptureRequest.Builder =
        cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            addTarget(previewSurface)
            addTarget(readerSurface)
        }

    // Some callers ask for the builder under this name.
    fun createBuilder(cameraDevice: CameraDevice, previewSurface: Surface, readerSurface: Surface): CaptureRequest.Builder =
        create(cameraDevice, previewSurface, readerSurface)
}

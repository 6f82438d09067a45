// Stand-in for the scanning SDK's image reader factory: a YUV reader of the frame size, and a single
// preview request to a surface.
package com.belritra.datacapture.core.internal.module.source.api2

import android.graphics.ImageFormat
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.view.Surface

internal class ImageReaderFactory {
    fun createRequest(cameraDevice: CameraDevice, surface: Surface): CaptureRequest =
        cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            addTarget(surface)
        }.build()

    companion object {
        private const val MAX_IMAGES = 2

        fun createYuvImageReader(frameSize: FrameSize): ImageReader =
            ImageReader.newInstance(frameSize.width, frameSize.height, ImageFormat.YUV_420_888, MAX_IMAGES)
    }
}

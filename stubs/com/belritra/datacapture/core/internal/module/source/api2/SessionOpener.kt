// Stand-in for the scanning SDK's capture session opener: opens a camera's capture session that streams
// frames of the given size to the frame sink.
package com.belritra.datacapture.core.internal.module.source.api2

import android.hardware.camera2.CameraDevice
import android.os.Handler

internal interface SessionOpener {
    fun openSession(
        handler: Handler,
        cameraDevice: CameraDevice,
        cameraInfo: CameraInfo,
        surfaceHolder: CaptureHolder,
        frameSize: FrameSize,
        callback: FrameSink,
    )
}

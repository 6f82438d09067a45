// Stand-in for the scanning SDK's callback of a one-shot cleanup capture, whose results it ignores.
package com.belritra.datacapture.core.internal.module.source.api2

import android.hardware.camera2.CameraCaptureSession

internal class CaptureSessionCallback : CameraCaptureSession.CaptureCallback()

// Stand-in for the scanning SDK's native label capture listener (a class of its native bridge).
package com.belritra.datacapture.label.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

public abstract class NativeLabelCaptureListener {
    public abstract void onObservationStarted(NativeLabelCapture mode);

    public abstract void onObservationStopped(NativeLabelCapture mode);

    public abstract void onSessionUpdated(NativeLabelCapture mode, NativeLabelCaptureSession session, NativeFrameData data);
}

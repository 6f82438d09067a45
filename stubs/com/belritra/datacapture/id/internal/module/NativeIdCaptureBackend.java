// Stand-in for the scanning SDK's native ID-capture backend interface (a class of its native
// bridge): what the native ID capture asks of the app-side recognizer.
package com.belritra.datacapture.id.internal.module;

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;

public abstract class NativeIdCaptureBackend {
    public abstract void deinitialize();

    public abstract NativeIdCaptureBackendError getLastError();

    public abstract NativeIdCaptureIssue getLastIssue();

    public abstract NativeCapturedId getLastResult();

    public abstract NativeLocalizedOnlyId getLocalizedOnlyId();

    public abstract void processFrame(NativeImageBuffer imageBuffer);

    public abstract void reset(boolean hardReset);

    public abstract void setDetectionOnlyMode(boolean detectionOnlyMode);

    public abstract NativeIdCaptureBackendInitializationError updateSettings(NativeIdCaptureSettings idCaptureSettings);
}

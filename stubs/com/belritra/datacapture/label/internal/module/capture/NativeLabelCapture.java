// Stand-in for the scanning SDK's native label capture mode (a class of its native bridge; the native
// engine is not here, so create is a native method that no library provides).
package com.belritra.datacapture.label.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend;

public abstract class NativeLabelCapture {
    public static native NativeLabelCapture create(NativeDataCaptureContext context, NativeLabelCaptureSettings settings);

    public abstract NativeDataCaptureMode asDataCaptureMode();

    public abstract void addListenerAsync(NativeLabelCaptureListener listener, int priority);

    public abstract void removeListenerAsync(NativeLabelCaptureListener listener);

    public abstract void registerExternalOcrBackend(NativeExternalOcrBackend backend);

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enabled);

    public abstract NativeWrappedFuture applySettingsWrapped(NativeLabelCaptureSettings settings);

    public abstract NativeValidationFlowHandler validationFlowHandler();

    public abstract NativeLabelCaptureSession getSession();

    public abstract boolean shouldUseEngineDrivenAnimations();
}

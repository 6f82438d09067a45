// Stand-in for the scanning SDK's native deserializer listener (a class of its native bridge).
package com.belritra.datacapture.label.internal.module.serialization;

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture;
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSettings;
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureAdvancedOverlay;
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureBasicOverlay;

public abstract class NativeLabelCaptureDeserializerListener {
    public abstract void onModeDeserializationStarted(NativeLabelCaptureDeserializer deserializer, NativeLabelCapture mode, NativeJsonValue json);

    public abstract void onModeDeserializationFinished(NativeLabelCaptureDeserializer deserializer, NativeLabelCapture mode, NativeJsonValue json);

    public abstract void onSettingsDeserializationStarted(NativeLabelCaptureDeserializer deserializer, NativeLabelCaptureSettings settings, NativeJsonValue json);

    public abstract void onSettingsDeserializationFinished(NativeLabelCaptureDeserializer deserializer, NativeLabelCaptureSettings settings, NativeJsonValue json);

    public abstract void onBasicOverlayDeserializationStarted(NativeLabelCaptureDeserializer deserializer, NativeLabelCaptureBasicOverlay overlay, NativeJsonValue json);

    public abstract void onBasicOverlayDeserializationFinished(NativeLabelCaptureDeserializer deserializer, NativeLabelCaptureBasicOverlay overlay, NativeJsonValue json);

    public abstract void onAdvancedOverlayDeserializationStarted(NativeLabelCaptureDeserializer deserializer, NativeLabelCaptureAdvancedOverlay overlay, NativeJsonValue json);

    public abstract void onAdvancedOverlayDeserializationFinished(NativeLabelCaptureDeserializer deserializer, NativeLabelCaptureAdvancedOverlay overlay, NativeJsonValue json);
}

// Stand-in for the scanning SDK's native label capture deserializer (a class of its native bridge; the
// native engine is not here, so create is a native method that no library provides).
package com.belritra.datacapture.label.internal.module.serialization;

import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture;
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSettings;
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureAdvancedOverlay;
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureBasicOverlay;
import java.util.ArrayList;

public abstract class NativeLabelCaptureDeserializer {
    public static native NativeLabelCaptureDeserializer create(NativeLabelCaptureDeserializerHelper helper);

    public abstract NativeDataCaptureModeDeserializer asDataCaptureModeDeserializer();

    public abstract NativeLabelCaptureDeserializerHelper getHelper();

    public abstract ArrayList<String> getWarnings();

    public abstract void setListener(NativeLabelCaptureDeserializerListener listener);

    public abstract NativeLabelCapture labelCaptureFromJson(NativeDataCaptureContext context, NativeJsonValue json);

    public abstract NativeLabelCapture updateLabelCaptureFromJson(NativeLabelCapture mode, NativeJsonValue json);

    public abstract NativeLabelCaptureSettings settingsFromJson(NativeJsonValue json);

    public abstract NativeLabelCaptureSettings updateSettingsFromJson(NativeLabelCaptureSettings settings, NativeJsonValue json);

    public abstract NativeLabelCaptureBasicOverlay labelCaptureBasicOverlayFromJson(NativeLabelCapture mode, NativeJsonValue json);

    public abstract NativeLabelCaptureBasicOverlay updateLabelCaptureBasicOverlayFromJson(NativeLabelCaptureBasicOverlay overlay, NativeJsonValue json);

    public abstract NativeLabelCaptureAdvancedOverlay labelCaptureAdvancedOverlayFromJson(NativeLabelCapture mode, NativeJsonValue json);

    public abstract NativeLabelCaptureAdvancedOverlay updateLabelCaptureAdvancedOverlayFromJson(NativeLabelCaptureAdvancedOverlay overlay, NativeJsonValue json);
}

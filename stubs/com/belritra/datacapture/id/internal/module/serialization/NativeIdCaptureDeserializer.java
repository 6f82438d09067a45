// Stand-in for the scanning SDK's native ID-capture deserializer (a class of its native bridge; the
// native engine is not here, so only the native code would make one): builds and updates the ID-capture
// mode, its overlay and its settings from JSON.
package com.belritra.datacapture.id.internal.module.serialization;

import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay;
import java.util.ArrayList;

public abstract class NativeIdCaptureDeserializer {
    public abstract NativeDataCaptureModeDeserializer asDataCaptureModeDeserializer();

    public abstract ArrayList<String> getWarnings();

    public abstract NativeIdCapture idCaptureFromJson(NativeDataCaptureContext context, NativeJsonValue json);

    public abstract NativeIdCapture updateIdCaptureFromJson(NativeIdCapture mode, NativeJsonValue json);

    public abstract NativeIdCaptureSettings settingsFromJson(NativeJsonValue json);

    public abstract NativeIdCaptureSettings updateSettingsFromJson(NativeIdCaptureSettings settings, NativeJsonValue json);

    public abstract NativeIdCaptureOverlay idCaptureOverlayFromJson(NativeIdCapture mode, NativeJsonValue json);

    public abstract NativeIdCaptureOverlay updateIdCaptureOverlayFromJson(NativeIdCaptureOverlay overlay, NativeJsonValue json);
}

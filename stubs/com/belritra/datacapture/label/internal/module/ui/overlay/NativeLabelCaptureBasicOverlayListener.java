// Stand-in for the scanning SDK's native basic overlay listener (a class of its native bridge).
package com.belritra.datacapture.label.internal.module.ui.overlay;

import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;
import com.belritra.datacapture.label.internal.module.data.NativeCapturedLabel;
import com.belritra.datacapture.label.internal.module.data.NativeLabelField;

public abstract class NativeLabelCaptureBasicOverlayListener {
    public abstract NativeBrush brushForField(NativeLabelCaptureBasicOverlay overlay, NativeLabelField field, NativeCapturedLabel label);

    public abstract NativeBrush brushForLabel(NativeLabelCaptureBasicOverlay overlay, NativeCapturedLabel label);

    public abstract void onLabelTapped(NativeLabelCaptureBasicOverlay overlay, NativeCapturedLabel label);
}

/*
 * Exposes default validation-flow texts as static native getters, one for each text
 * NativeValidationFlowSettings can set, so they can be read without any settings object or
 * overlay.
 */
package com.belritra.datacapture.label.internal.module.ui.overlay;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeValidationFlowSettingsDefaults {

    public static native String getManualInputButtonText();

    public static native String getMissingFieldsHintText();

    public static native String getRequiredFieldErrorText();

    public static native String getStandbyHintText();

    public static native String getValidationErrorText();

    public static native String getValidationHintText();

    @DjinniGenerated
    public static final class CppProxy extends NativeValidationFlowSettingsDefaults
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected before registration, as in the other proxies.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}

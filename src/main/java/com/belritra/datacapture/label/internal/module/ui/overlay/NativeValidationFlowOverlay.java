/*
 * Wraps the native validation-flow overlay for label capture, whose on-screen texts are carried by
 * NativeValidationFlowSettings objects. A caller gets an overlay from create with a
 * NativeLabelCapture mode, reads the active texts with currentSettings, replaces them with
 * applySettings and can attach a viewfinder. asDataCaptureOverlay gives the same overlay in its
 * generic form, and CppProxy forwards each call to a native_ method along with its handle.
 */
package com.belritra.datacapture.label.internal.module.ui.overlay;

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture;
import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeValidationFlowOverlay {

    /**
     * Takes a complete settings object, so all of its texts are handed over in one call rather
     * than one text at a time.
     */
    public abstract void applySettings(NativeValidationFlowSettings settings);

    public abstract NativeDataCaptureOverlay asDataCaptureOverlay();

    /**
     * Returns a NativeValidationFlowSettings produced by native code, the same type applySettings
     * accepts.
     */
    public abstract NativeValidationFlowSettings currentSettings();

    public abstract void setViewfinder(NativeViewfinder viewfinder);

    public static native NativeValidationFlowOverlay create(NativeLabelCapture mode);

    @DjinniGenerated
    public static final class CppProxy extends NativeValidationFlowOverlay
    {
        /**
         * Native handle used as the first argument of each forwarded call; final, so it never
         * changes after construction.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle fails fast here, before the proxy is registered or used.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registration lets the native object be freed through nativeDestroy once the proxy is
            // collected.
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public void applySettings(NativeValidationFlowSettings settings)
        {
            native_applySettings(this.nativeRef, settings);
        }
        private native void native_applySettings(long _nativeRef, NativeValidationFlowSettings settings);

        @Override
        public NativeDataCaptureOverlay asDataCaptureOverlay()
        {
            return native_asDataCaptureOverlay(this.nativeRef);
        }
        private native NativeDataCaptureOverlay native_asDataCaptureOverlay(long _nativeRef);

        @Override
        public NativeValidationFlowSettings currentSettings()
        {
            return native_currentSettings(this.nativeRef);
        }
        private native NativeValidationFlowSettings native_currentSettings(long _nativeRef);

        @Override
        public void setViewfinder(NativeViewfinder viewfinder)
        {
            native_setViewfinder(this.nativeRef, viewfinder);
        }
        private native void native_setViewfinder(long _nativeRef, NativeViewfinder viewfinder);

        public static native void nativeDestroy(long nativeRef);
    }
}

/*
 * Exposes a label-capture overlay that lives in native code: the abstract class is the contract
 * callers use, and its nested CppProxy holds a native handle and forwards every call to a matching
 * native method with that handle. An instance comes from the static create, which builds the
 * overlay natively for the given NativeLabelCapture mode. asDataCaptureOverlay then hands back the
 * same overlay in its generic NativeDataCaptureOverlay form.
 */
package com.belritra.datacapture.label.internal.module.ui.overlay;

import com.belritra.datacapture.core.internal.sdk.capture.NativeFeatureAvailability;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture;
import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeLabelCaptureAdvancedOverlay {

    public abstract NativeDataCaptureOverlay asDataCaptureOverlay();

    public abstract boolean getShouldShowScanAreaGuides();

    /**
     * Reports AR feature availability as a NativeFeatureAvailability computed entirely on the
     * native side.
     */
    public abstract NativeFeatureAvailability requireArFeatureAvailabilityFromContext();

    public abstract void setShouldShowScanAreaGuides(boolean shouldShow);

    public static native NativeLabelCaptureAdvancedOverlay create(NativeLabelCapture mode);

    /**
     * The private constructor means instances reach Java only through native code, such as the
     * object returned by create.
     */
    @DjinniGenerated
    public static final class CppProxy extends NativeLabelCaptureAdvancedOverlay
    {
        /**
         * Passed as the first argument to each native_ method; being final, one proxy always
         * addresses the same native object.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused before registration, so a proxy never exists without a
            // native object behind it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registers the proxy with its handle in Djinni's NativeObjectManager, so the native
            // object can be released through nativeDestroy once this proxy is collected.
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public NativeDataCaptureOverlay asDataCaptureOverlay()
        {
            return native_asDataCaptureOverlay(this.nativeRef);
        }
        private native NativeDataCaptureOverlay native_asDataCaptureOverlay(long _nativeRef);

        @Override
        public boolean getShouldShowScanAreaGuides()
        {
            return native_getShouldShowScanAreaGuides(this.nativeRef);
        }
        private native boolean native_getShouldShowScanAreaGuides(long _nativeRef);

        @Override
        public NativeFeatureAvailability requireArFeatureAvailabilityFromContext()
        {
            return native_requireArFeatureAvailabilityFromContext(this.nativeRef);
        }
        private native NativeFeatureAvailability native_requireArFeatureAvailabilityFromContext(long _nativeRef);

        @Override
        public void setShouldShowScanAreaGuides(boolean shouldShow)
        {
            native_setShouldShowScanAreaGuides(this.nativeRef, shouldShow);
        }
        private native void native_setShouldShowScanAreaGuides(long _nativeRef, boolean shouldShow);

        public static native void nativeDestroy(long nativeRef);
    }
}

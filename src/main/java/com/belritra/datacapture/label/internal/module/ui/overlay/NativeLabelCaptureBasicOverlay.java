/*
 * Wraps a native label-capture overlay that draws brushes over captured labels and their fields.
 * Callers get one from create with a NativeLabelCapture mode and then shape its drawing: default
 * brushes per LabelFieldState and for labels, brushes for one specific label or field, a listener,
 * a viewfinder and the scan-area guide flag. The nested CppProxy keeps the native handle and
 * forwards every override to a native_ method with that handle as the first argument, so the
 * overlay's state lives on the native side rather than in Java fields.
 */
package com.belritra.datacapture.label.internal.module.ui.overlay;

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.belritra.datacapture.label.data.LabelFieldState;
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture;
import com.belritra.datacapture.label.internal.module.data.NativeCapturedLabel;
import com.belritra.datacapture.label.internal.module.data.NativeLabelField;
import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeLabelCaptureBasicOverlay {

    /**
     * Targets the given field of the given captured label, unlike setDefaultFieldBrush, which
     * works per LabelFieldState for all fields in that state.
     */
    public abstract void setBrushForField(NativeBrush brush, NativeLabelField field, NativeCapturedLabel label);

    /**
     * Looks up the default brush by the same LabelFieldState key that setDefaultFieldBrush takes.
     */
    public abstract NativeBrush getDefaultFieldBrush(LabelFieldState state);

    public abstract NativeBrush getDefaultLabelBrush();

    /**
     * The listener getter and setter pass NativeLabelCaptureBasicOverlayListener objects across
     * the native boundary in both directions.
     */
    public abstract NativeLabelCaptureBasicOverlayListener getListener();

    public abstract boolean getShouldShowScanAreaGuides();

    public abstract NativeViewfinder getViewfinder();

    /**
     * Counterpart of setBrushForField that applies to the whole captured label instead of one of
     * its fields.
     */
    public abstract void setBrushForLabel(NativeBrush brush, NativeCapturedLabel label);

    /**
     * Argument order differs from the other brush setters: the state comes first and the brush
     * second, while setBrushForField and setBrushForLabel take the brush first.
     */
    public abstract void setDefaultFieldBrush(LabelFieldState state, NativeBrush brush);

    public abstract void setDefaultLabelBrush(NativeBrush brush);

    public abstract void setListener(NativeLabelCaptureBasicOverlayListener listener);

    public abstract void setShouldShowScanAreaGuides(boolean shouldShow);

    public abstract void setViewfinder(NativeViewfinder viewfinder);

    public abstract NativeDataCaptureOverlay asDataCaptureOverlay();

    /**
     * The only way shown to obtain an overlay; it is built for the given mode on the native side.
     */
    public static native NativeLabelCaptureBasicOverlay create(NativeLabelCapture mode);

    /**
     * These three factories return default brushes from native code and need no overlay instance,
     * so they can be called before create.
     */
    public static native NativeBrush createDefaultCapturedBrush();

    public static native NativeBrush createDefaultLabelBrush();

    public static native NativeBrush createDefaultPredictedBrush();

    @DjinniGenerated
    public static final class CppProxy extends NativeLabelCaptureBasicOverlay
    {
        /**
         * Handle given as the first argument to every native_ call below; it stays fixed for the
         * proxy's lifetime.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero keeps a proxy from ever pointing at no native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Ties the native object's release to this proxy through NativeObjectManager and the
            // static nativeDestroy.
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public void setBrushForField(NativeBrush brush, NativeLabelField field, NativeCapturedLabel label)
        {
            // The brush, field and label go to native code as they are; no Java-side check is made
            // on any of them, including null.
            native_setBrushForField(this.nativeRef, brush, field, label);
        }
        private native void native_setBrushForField(long _nativeRef, NativeBrush brush, NativeLabelField field, NativeCapturedLabel label);

        @Override
        public NativeBrush getDefaultFieldBrush(LabelFieldState state)
        {
            return native_getDefaultFieldBrush(this.nativeRef, state);
        }
        private native NativeBrush native_getDefaultFieldBrush(long _nativeRef, LabelFieldState state);

        @Override
        public NativeBrush getDefaultLabelBrush()
        {
            return native_getDefaultLabelBrush(this.nativeRef);
        }
        private native NativeBrush native_getDefaultLabelBrush(long _nativeRef);

        @Override
        public NativeLabelCaptureBasicOverlayListener getListener()
        {
            return native_getListener(this.nativeRef);
        }
        private native NativeLabelCaptureBasicOverlayListener native_getListener(long _nativeRef);

        @Override
        public boolean getShouldShowScanAreaGuides()
        {
            return native_getShouldShowScanAreaGuides(this.nativeRef);
        }
        private native boolean native_getShouldShowScanAreaGuides(long _nativeRef);

        @Override
        public NativeViewfinder getViewfinder()
        {
            return native_getViewfinder(this.nativeRef);
        }
        private native NativeViewfinder native_getViewfinder(long _nativeRef);

        @Override
        public void setBrushForLabel(NativeBrush brush, NativeCapturedLabel label)
        {
            native_setBrushForLabel(this.nativeRef, brush, label);
        }
        private native void native_setBrushForLabel(long _nativeRef, NativeBrush brush, NativeCapturedLabel label);

        @Override
        public void setDefaultFieldBrush(LabelFieldState state, NativeBrush brush)
        {
            native_setDefaultFieldBrush(this.nativeRef, state, brush);
        }
        private native void native_setDefaultFieldBrush(long _nativeRef, LabelFieldState state, NativeBrush brush);

        @Override
        public void setDefaultLabelBrush(NativeBrush brush)
        {
            native_setDefaultLabelBrush(this.nativeRef, brush);
        }
        private native void native_setDefaultLabelBrush(long _nativeRef, NativeBrush brush);

        @Override
        public void setListener(NativeLabelCaptureBasicOverlayListener listener)
        {
            // The listener object itself crosses into native code, which may later hand it back
            // through getListener.
            native_setListener(this.nativeRef, listener);
        }
        private native void native_setListener(long _nativeRef, NativeLabelCaptureBasicOverlayListener listener);

        @Override
        public void setShouldShowScanAreaGuides(boolean shouldShow)
        {
            native_setShouldShowScanAreaGuides(this.nativeRef, shouldShow);
        }
        private native void native_setShouldShowScanAreaGuides(long _nativeRef, boolean shouldShow);

        @Override
        public void setViewfinder(NativeViewfinder viewfinder)
        {
            native_setViewfinder(this.nativeRef, viewfinder);
        }
        private native void native_setViewfinder(long _nativeRef, NativeViewfinder viewfinder);

        @Override
        public NativeDataCaptureOverlay asDataCaptureOverlay()
        {
            return native_asDataCaptureOverlay(this.nativeRef);
        }
        private native NativeDataCaptureOverlay native_asDataCaptureOverlay(long _nativeRef);

        /**
         * Static and taking only the handle, so the native object can be released without calling
         * through a proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);
    }
}

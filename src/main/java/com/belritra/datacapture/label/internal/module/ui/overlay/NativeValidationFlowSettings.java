/*
 * Holds the user-facing texts of the validation flow, namely hints, error messages and the manual
 * input button label, as native state with a getter and a setter for each. A settings object comes
 * from the static create, is filled through its setters and is passed to
 * NativeValidationFlowOverlay.applySettings, while currentSettings on that overlay returns one.
 * CppProxy forwards every accessor to a native_ method together with its handle, so no text is
 * cached in Java.
 */
package com.belritra.datacapture.label.internal.module.ui.overlay;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeValidationFlowSettings {

    /**
     * Each getter returns the String produced by native code on that call, since the proxy keeps
     * no copy of any text.
     */
    public abstract String getManualInputButtonText();

    public abstract String getMissingFieldsHintText();

    public abstract String getRequiredFieldErrorText();

    public abstract String getStandbyHintText();

    public abstract String getValidationErrorText();

    public abstract String getValidationHintText();

    /**
     * Setters pass the String straight to native code; nothing on the Java side checks it for null
     * or emptiness.
     */
    public abstract void setManualInputButtonText(String text);

    public abstract void setMissingFieldsHintText(String text);

    public abstract void setRequiredFieldErrorText(String text);

    public abstract void setStandbyHintText(String text);

    public abstract void setValidationErrorText(String text);

    public abstract void setValidationHintText(String text);

    /**
     * Builds a new settings object natively, so its starting texts come from native code;
     * NativeValidationFlowSettingsDefaults exposes default texts under the same getter names.
     */
    public static native NativeValidationFlowSettings create();

    @DjinniGenerated
    public static final class CppProxy extends NativeValidationFlowSettings
    {
        /**
         * Handle passed to each native_ accessor; it identifies the one native settings object
         * this proxy stands for.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected so every accessor call goes to an existing native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registration hands the handle to NativeObjectManager, which pairs it with the static
            // nativeDestroy for release.
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public String getManualInputButtonText()
        {
            return native_getManualInputButtonText(this.nativeRef);
        }
        private native String native_getManualInputButtonText(long _nativeRef);

        @Override
        public String getMissingFieldsHintText()
        {
            return native_getMissingFieldsHintText(this.nativeRef);
        }
        private native String native_getMissingFieldsHintText(long _nativeRef);

        @Override
        public String getRequiredFieldErrorText()
        {
            return native_getRequiredFieldErrorText(this.nativeRef);
        }
        private native String native_getRequiredFieldErrorText(long _nativeRef);

        @Override
        public String getStandbyHintText()
        {
            return native_getStandbyHintText(this.nativeRef);
        }
        private native String native_getStandbyHintText(long _nativeRef);

        @Override
        public String getValidationErrorText()
        {
            return native_getValidationErrorText(this.nativeRef);
        }
        private native String native_getValidationErrorText(long _nativeRef);

        @Override
        public String getValidationHintText()
        {
            return native_getValidationHintText(this.nativeRef);
        }
        private native String native_getValidationHintText(long _nativeRef);

        @Override
        public void setManualInputButtonText(String text)
        {
            native_setManualInputButtonText(this.nativeRef, text);
        }
        private native void native_setManualInputButtonText(long _nativeRef, String text);

        @Override
        public void setMissingFieldsHintText(String text)
        {
            native_setMissingFieldsHintText(this.nativeRef, text);
        }
        private native void native_setMissingFieldsHintText(long _nativeRef, String text);

        @Override
        public void setRequiredFieldErrorText(String text)
        {
            native_setRequiredFieldErrorText(this.nativeRef, text);
        }
        private native void native_setRequiredFieldErrorText(long _nativeRef, String text);

        @Override
        public void setStandbyHintText(String text)
        {
            native_setStandbyHintText(this.nativeRef, text);
        }
        private native void native_setStandbyHintText(long _nativeRef, String text);

        @Override
        public void setValidationErrorText(String text)
        {
            native_setValidationErrorText(this.nativeRef, text);
        }
        private native void native_setValidationErrorText(long _nativeRef, String text);

        @Override
        public void setValidationHintText(String text)
        {
            native_setValidationHintText(this.nativeRef, text);
        }
        private native void native_setValidationHintText(long _nativeRef, String text);

        /**
         * Static and keyed only by the handle, so the native settings object can be freed without
         * a live proxy.
         */
        public static native void nativeDestroy(long nativeRef);
    }
}

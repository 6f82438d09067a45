// Stand-in for the scanning SDK's native data capture mode (a class of its native bridge): whether the
// mode is enabled.
package com.belritra.datacapture.core.internal.sdk.capture;

public class NativeDataCaptureMode {
    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

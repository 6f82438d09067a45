// Stand-in for the scanning SDK's native symbology settings (a class of its native bridge): whether a
// symbology is enabled.
package com.belritra.datacapture.barcode.internal.module.capture;

import com.belritra.datacapture.barcode.data.Symbology;

public class NativeSymbologySettings {
    private final Symbology symbology;
    private boolean enabled;

    public NativeSymbologySettings(Symbology symbology) {
        this.symbology = symbology;
    }

    public Symbology getSymbology() {
        return symbology;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

// Stand-in for the scanning SDK's native barcode capture settings (a class of its native bridge): keeps
// one settings object per symbology.
package com.belritra.datacapture.barcode.internal.module.capture;

import com.belritra.datacapture.barcode.data.Symbology;
import java.util.EnumMap;

public class NativeBarcodeCaptureSettings {
    private final EnumMap<Symbology, NativeSymbologySettings> settings = new EnumMap<>(Symbology.class);

    public synchronized NativeSymbologySettings getSymbologySettings(Symbology symbology) {
        NativeSymbologySettings value = settings.get(symbology);
        if (value == null) {
            value = new NativeSymbologySettings(symbology);
            settings.put(symbology, value);
        }
        return value;
    }
}

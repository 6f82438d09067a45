// Stand-in for the scanning SDK's native second IMEI barcode field (a class of its native bridge; the native engine is
// not here, so create is a native method that no library provides).
package com.belritra.datacapture.label.internal.module.capture;

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings;
import java.util.ArrayList;

public abstract class NativeImeiTwoBarcode {
    public static native NativeImeiTwoBarcode create(String name);

    public abstract String getName();

    public abstract boolean isOptional();

    public abstract void setOptional(boolean optional);

    public abstract ArrayList<String> getPatterns();

    public abstract void setPatterns(ArrayList<String> patterns);

    public abstract NativeLabelFieldDefinition asLabelFieldDefinition();

    public abstract String getHiddenProperties();

    public abstract void setHiddenProperties(String hiddenProperties);

    public abstract ArrayList<NativeSymbologySettings> getSymbologies();

    public abstract void setSymbologies(ArrayList<NativeSymbologySettings> symbologies);
}

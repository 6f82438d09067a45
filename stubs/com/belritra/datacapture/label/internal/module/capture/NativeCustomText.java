// Stand-in for the scanning SDK's native custom text field (a class of its native bridge; the native
// engine is not here, so create is a native method that no library provides).
package com.belritra.datacapture.label.internal.module.capture;

import java.util.ArrayList;

public abstract class NativeCustomText {
    public static native NativeCustomText create(String name);

    public abstract NativeLabelFieldDefinition asLabelFieldDefinition();

    public abstract String getName();

    public abstract boolean isOptional();

    public abstract void setOptional(boolean optional);

    public abstract ArrayList<String> getPatterns();

    public abstract void setPatterns(ArrayList<String> patterns);

    public abstract ArrayList<String> getDataTypePatterns();

    public abstract void setDataTypePatterns(ArrayList<String> dataTypePatterns);

    public abstract void resetDataTypePatterns();

    public abstract NativeLabelFieldLocation getLocation();

    public abstract void setLocation(NativeLabelFieldLocation location);

    public abstract String getHiddenProperties();

    public abstract void setHiddenProperties(String hiddenProperties);
}

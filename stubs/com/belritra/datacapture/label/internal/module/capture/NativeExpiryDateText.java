// Stand-in for the scanning SDK's native expiry date text field (a class of its native bridge; the native engine is
// not here, so create is a native method that no library provides).
package com.belritra.datacapture.label.internal.module.capture;


import java.util.ArrayList;

public abstract class NativeExpiryDateText {
    public static native NativeExpiryDateText create(String name);

    public abstract String getName();

    public abstract boolean isOptional();

    public abstract void setOptional(boolean optional);

    public abstract ArrayList<String> getPatterns();

    public abstract void setPatterns(ArrayList<String> patterns);

    public abstract NativeLabelFieldDefinition asLabelFieldDefinition();

    public abstract String getHiddenProperties();

    public abstract void setHiddenProperties(String hiddenProperties);

    public abstract NativeLabelDateFormat getLabelDateFormat();

    public abstract void setLabelDateFormat(NativeLabelDateFormat format);

    public abstract ArrayList<String> getDataTypePatterns();

    public abstract void setDataTypePatterns(ArrayList<String> dataTypePatterns);

    public abstract void resetDataTypePatterns();
}

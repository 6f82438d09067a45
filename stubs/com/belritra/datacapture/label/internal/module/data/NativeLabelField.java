// Stand-in for the scanning SDK's native label field (a class of its native bridge).
package com.belritra.datacapture.label.internal.module.data;

import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode;
import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.label.data.LabelFieldState;
import com.belritra.datacapture.label.data.LabelFieldType;

public abstract class NativeLabelField {
    public abstract String getName();

    public abstract LabelFieldType getType();

    public abstract LabelFieldState getState();

    public abstract boolean isRequired();

    public abstract Quadrilateral getPredictedLocation();

    public abstract String getText();

    public abstract NativeBarcode getBarcode();

    public abstract NativeLabelDateResult getDate();

    public abstract String toJson();
}

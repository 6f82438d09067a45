// Stand-in for the scanning SDK's native captured label (a class of its native bridge).
package com.belritra.datacapture.label.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import java.util.ArrayList;

public abstract class NativeCapturedLabel {
    public abstract ArrayList<NativeLabelField> getFields();

    public abstract String getName();

    public abstract Quadrilateral getPredictedBounds();

    public abstract int getTrackingId();

    public abstract boolean isComplete();

    public abstract float getDeltaTimeToPrediction();

    public abstract String toJson();
}

// Stand-in for the scanning SDK's native brush value (a record of its native bridge).
package com.belritra.datacapture.core.internal.sdk.ui.style;

public final class NativeBrush {
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;

    public NativeBrush(int fillColor, int strokeColor, float strokeWidth) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}

// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.image;

import android.graphics.Rect;
import com.microblink.blinkid.hardware.orientation.Orientation;

public final class ImageBuilder {
    private ImageBuilder() {
    }

    public static InputImage buildInputImageFromCamera1NV21Frame(byte[] nv21, int width, int height,
            Orientation orientation, Rect roi) {
        return new InputImage(nv21, width, height, orientation);
    }
}

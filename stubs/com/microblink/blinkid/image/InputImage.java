// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.image;

import com.microblink.blinkid.hardware.orientation.Orientation;

/** A camera frame handed to recognition. */
public class InputImage {
    final byte[] data;
    final int width;
    final int height;
    final Orientation orientation;

    InputImage(byte[] data, int width, int height, Orientation orientation) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }
}

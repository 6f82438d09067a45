// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcelable;
import com.microblink.blinkid.image.Image;

/** Receives the dewarped document image. */
public interface DewarpedImageCallback extends Parcelable {
    void onImageAvailable(Image image);
}

// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers.classifier;

import android.os.Parcelable;

/** Told whether the document in view is one the recognizer supports. */
public interface ClassifierCallback extends Parcelable {
    void onDocumentSupportStatus(boolean isDocumentSupported);
}

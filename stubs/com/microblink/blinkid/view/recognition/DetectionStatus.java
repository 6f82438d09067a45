// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.view.recognition;

public enum DetectionStatus {
    FAIL,
    CAMERA_TOO_FAR,
    CAMERA_TOO_CLOSE,
    DOCUMENT_TOO_CLOSE_TO_CAMERA_EDGE,
    DOCUMENT_PARTIALLY_VISIBLE;
}

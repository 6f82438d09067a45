// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.metadata.detection.quad;

import com.microblink.blinkid.geometry.Quadrilateral;
import com.microblink.blinkid.view.recognition.DetectionStatus;

/** Where a document was found in the frame; the stand-in finds none, so nothing makes one. */
public class DisplayableQuadDetection {
    private final DetectionStatus detectionStatus;
    private final Quadrilateral displayLocation;

    public DisplayableQuadDetection(DetectionStatus detectionStatus, Quadrilateral displayLocation) {
        this.detectionStatus = detectionStatus;
        this.displayLocation = displayLocation;
    }

    public DetectionStatus getDetectionStatus() {
        return detectionStatus;
    }

    public Quadrilateral getDisplayLocation() {
        return displayLocation;
    }
}

// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.metadata;

import com.microblink.blinkid.metadata.detection.quad.DisplayableQuadDetection;

public class MetadataCallbacks {
    private QuadDetectionCallback quadDetectionCallback;

    public void setQuadDetectionCallback(QuadDetectionCallback callback) {
        this.quadDetectionCallback = callback;
    }

    public interface QuadDetectionCallback {
        void onQuadDetection(DisplayableQuadDetection detection);
    }
}

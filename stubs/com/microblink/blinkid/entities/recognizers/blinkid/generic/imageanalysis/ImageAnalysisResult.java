// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis;

public class ImageAnalysisResult {
    public ImageAnalysisDetectionStatus getRealIdDetectionStatus() {
        return ImageAnalysisDetectionStatus.NotAvailable;
    }
}

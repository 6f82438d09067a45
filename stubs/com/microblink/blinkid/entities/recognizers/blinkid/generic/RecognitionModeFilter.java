// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

/** Which recognition modes are on: MRZ ID, MRZ visa, MRZ passport, photo ID, barcode ID, full document. */
public class RecognitionModeFilter {
    private final boolean[] enabled;

    public RecognitionModeFilter(boolean mrzId, boolean mrzVisa, boolean mrzPassport, boolean photoId,
            boolean barcodeId, boolean fullDocumentRecognition) {
        this.enabled = new boolean[] {mrzId, mrzVisa, mrzPassport, photoId, barcodeId, fullDocumentRecognition};
    }
}

// Stand-in for the scanning SDK's native barcode-count capture list session (a class of its native
// bridge): the tracked barcodes that are in the list, and those not in it that the user accepted or
// rejected. A device SDK: it tracks nothing, so the lists hold only what a caller adds.
package com.belritra.datacapture.barcode.count.internal.module.capture;

import com.belritra.datacapture.barcode.internal.sdk.data.NativeTrackedBarcode;
import java.util.ArrayList;

public abstract class NativeBarcodeCountCaptureListSession {
    private final ArrayList<NativeTrackedBarcode> correctBarcodes = new ArrayList<>();
    private final ArrayList<NativeTrackedBarcode> acceptedBarcodes = new ArrayList<>();
    private final ArrayList<NativeTrackedBarcode> rejectedBarcodes = new ArrayList<>();

    public ArrayList<NativeTrackedBarcode> getCorrectBarcodes() {
        return correctBarcodes;
    }

    public ArrayList<NativeTrackedBarcode> getAcceptedBarcodes() {
        return acceptedBarcodes;
    }

    public ArrayList<NativeTrackedBarcode> getRejectedBarcodes() {
        return rejectedBarcodes;
    }
}

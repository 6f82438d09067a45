// Stand-in for the scanning SDK's native status item of a count (a class of its native bridge): the
// status that the app gave one tracked barcode.
package com.belritra.datacapture.barcode.count.internal.module.capture;

import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountStatus;
import com.belritra.datacapture.barcode.internal.sdk.data.NativeTrackedBarcode;

public final class NativeBarcodeCountStatusItem {
    private final NativeTrackedBarcode trackedBarcode;
    private final BarcodeCountStatus status;

    public NativeBarcodeCountStatusItem(NativeTrackedBarcode trackedBarcode, BarcodeCountStatus status) {
        this.trackedBarcode = trackedBarcode;
        this.status = status;
    }

    public NativeTrackedBarcode getTrackedBarcode() {
        return trackedBarcode;
    }

    public BarcodeCountStatus getStatus() {
        return status;
    }
}

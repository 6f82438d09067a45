// Stand-in for the scanning SDK's native barcode-count capture list (a class of its native bridge).
// Only the native code makes one, so only its session is read here.
package com.belritra.datacapture.barcode.count.internal.module.capture;

public abstract class NativeBarcodeCountCaptureList {
    public abstract NativeBarcodeCountCaptureListSession getSession();
}

// Stand-in for the scanning SDK's native barcode-count capture list session (a class of its native
// bridge).
package com.belritra.datacapture.barcode.count.internal.module.capture;

public abstract class NativeBarcodeCountCaptureListSession {
}

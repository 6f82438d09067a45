// Stand-in for the scanning SDK's native barcode-count capture list listener (a class of its native
// bridge): what the native list calls when its session changes.
package com.belritra.datacapture.barcode.count.internal.module.capture;

public abstract class NativeBarcodeCountCaptureListListener {
}

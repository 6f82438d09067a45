// Stand-in for the scanning SDK's native count-overlay colour scheme: the default colours or the
// accessible ones.
package com.belritra.datacapture.barcode.count.internal.module.capture;

public enum NativeBarcodeCountBasicOverlayColorScheme {
    DEFAULT,
    ACCESSIBLE
}

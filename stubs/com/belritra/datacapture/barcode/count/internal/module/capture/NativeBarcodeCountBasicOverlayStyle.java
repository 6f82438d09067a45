// Stand-in for the scanning SDK's native basic-overlay style of a count (an enum of its native
// bridge). Only the style that the code names is here.
package com.belritra.datacapture.barcode.count.internal.module.capture;

public enum NativeBarcodeCountBasicOverlayStyle {
    DOT,
}

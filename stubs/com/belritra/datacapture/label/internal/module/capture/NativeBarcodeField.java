// Stand-in for the scanning SDK's native barcode field (a base class of its native bridge).
package com.belritra.datacapture.label.internal.module.capture;

public abstract class NativeBarcodeField {
}

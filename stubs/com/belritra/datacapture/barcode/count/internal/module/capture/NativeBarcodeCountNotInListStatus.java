// Stand-in for the scanning SDK's native status of a barcode that is not in a count's list (an enum
// of its native bridge): not yet decided, accepted or rejected by the user.
package com.belritra.datacapture.barcode.count.internal.module.capture;

public enum NativeBarcodeCountNotInListStatus {
    NONE,
    ACCEPTED,
    REJECTED
}

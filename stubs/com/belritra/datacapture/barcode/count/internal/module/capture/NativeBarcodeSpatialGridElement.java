// Stand-in for the scanning SDK's native spatial-grid element of a count (a class of its native
// bridge): the main barcode of a grid cell and, where there is one, its sub-barcode.
package com.belritra.datacapture.barcode.count.internal.module.capture;

import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode;

public abstract class NativeBarcodeSpatialGridElement {
    public abstract NativeBarcode mainBarcode();

    public abstract NativeBarcode subBarcode();
}

// Stand-in for the scanning SDK's native decoded barcode (a class of its native bridge). No decoder is
// here, so only a caller can make one from given values.
package com.belritra.datacapture.barcode.internal.sdk.data;

import com.belritra.datacapture.barcode.data.Symbology;
import java.nio.charset.StandardCharsets;

public class NativeBarcode {
    private final Symbology symbology;
    private final byte[] data;

    public NativeBarcode(Symbology symbology, byte[] data) {
        this.symbology = symbology;
        this.data = data;
    }

    public Symbology getSymbology() {
        return symbology;
    }

    public byte[] getData() {
        return data;
    }

    public String getUtf8String() {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}

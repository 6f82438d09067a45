// Stand-in for the scanning SDK's native target barcode (a class of its native bridge): the data of
// a barcode that a count expects, and how many of it.
package com.belritra.datacapture.barcode.count.internal.module.capture;

public final class NativeTargetBarcode {
    private final String data;
    private final int quantity;

    private NativeTargetBarcode(String data, int quantity) {
        this.data = data;
        this.quantity = quantity;
    }

    public static NativeTargetBarcode create(String data, int quantity) {
        return new NativeTargetBarcode(data, quantity);
    }

    public String getData() {
        return data;
    }

    public int getQuantity() {
        return quantity;
    }
}

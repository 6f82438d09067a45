// Stand-in for the scanning SDK's native barcode-count capture list (a class of its native bridge): the
// target barcodes a count expects, its session and its listeners. The native code is not here, so the
// list made for Android keeps them in memory and no scan ever updates its session.
package com.belritra.datacapture.barcode.count.internal.module.capture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class NativeBarcodeCountCaptureList {
    public abstract NativeBarcodeCountCaptureListSession getSession();

    public abstract void addListenerAsync(NativeBarcodeCountCaptureListListener listener);

    public abstract int getTargetBarcodesQuantity();

    public static NativeBarcodeCountCaptureList createForAndroid(HashSet<NativeTargetBarcode> targetBarcodes) {
        return new InMemoryList(targetBarcodes);
    }

    private static final class InMemoryList extends NativeBarcodeCountCaptureList {
        private final HashSet<NativeTargetBarcode> targetBarcodes;
        private final List<NativeBarcodeCountCaptureListListener> listeners = new ArrayList<>();
        private final NativeBarcodeCountCaptureListSession session = new NativeBarcodeCountCaptureListSession() {
        };

        InMemoryList(HashSet<NativeTargetBarcode> targetBarcodes) {
            this.targetBarcodes = targetBarcodes;
        }

        @Override
        public NativeBarcodeCountCaptureListSession getSession() {
            return session;
        }

        @Override
        public synchronized void addListenerAsync(NativeBarcodeCountCaptureListListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public int getTargetBarcodesQuantity() {
            int quantity = 0;
            if (targetBarcodes != null) {
                for (NativeTargetBarcode target : targetBarcodes) {
                    quantity += target.getQuantity();
                }
            }
            return quantity;
        }
    }
}

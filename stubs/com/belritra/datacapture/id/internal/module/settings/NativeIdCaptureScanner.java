// Stand-in for the scanning SDK's native ID scanner type (a class of its native bridge; only the native
// code makes one): whether it reads both sides of a document and its printed fields.
package com.belritra.datacapture.id.internal.module.settings;

public abstract class NativeIdCaptureScanner {
    public abstract boolean isFull();

    public abstract boolean isVizEnabled();
}

// Stand-in for the scanning SDK's native ID-capture settings (a class of its native bridge); only
// the native code makes them.
package com.belritra.datacapture.id.internal.module.settings;

public abstract class NativeIdCaptureSettings {
    public abstract NativeIdCaptureScanner getScannerType();
}

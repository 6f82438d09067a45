// Stand-in for the scanning SDK's native symbology settings (a class of its native bridge; the native
// engine is not here).
package com.belritra.datacapture.barcode.internal.module.capture;

public abstract class NativeSymbologySettings {
}

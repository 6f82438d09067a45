// Stand-in for the scanning SDK's native ID-capture settings (a class of its native bridge); only
// the native code makes them. They name the scanner, the images a result carries and how it is
// anonymized.
package com.belritra.datacapture.id.internal.module.settings;

import com.belritra.datacapture.id.data.IdAnonymizationMode;
import com.belritra.datacapture.id.data.IdImageType;

public abstract class NativeIdCaptureSettings {
    public abstract NativeIdCaptureScanner getScannerType();

    public abstract boolean getShouldPassImageTypeToResult(IdImageType type);

    public abstract IdAnonymizationMode getAnonymizationMode();
}

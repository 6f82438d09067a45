// Stand-in for the scanning SDK's native captured id (a class of its native bridge; only the native
// engine makes one). Named here as the type that a recognition result carries.
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.id.data.IdCaptureDocumentType;

public abstract class NativeCapturedId {
    public abstract IdCaptureDocumentType getDocumentType();
}

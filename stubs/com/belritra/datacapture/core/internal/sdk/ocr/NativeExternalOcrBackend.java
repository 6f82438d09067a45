// Stand-in for the scanning SDK's native external OCR backend (a class of its native bridge). No OCR
// engine is here.
package com.belritra.datacapture.core.internal.sdk.ocr;

public abstract class NativeExternalOcrBackend {
}

// Stand-in for the scanning SDK's marker of a text-recognition backend that the app side provides.
package com.belritra.datacapture.core.internal.sdk;

public interface OcrBackend {
}

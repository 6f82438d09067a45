// Stand-in for the scanning SDK's native AAMVA verification endpoint (a class of its native bridge;
// only the native code makes one).
package com.belritra.datacapture.id.internal.module.verification;

public abstract class NativeAamvaBarcodeEndpoint {
}

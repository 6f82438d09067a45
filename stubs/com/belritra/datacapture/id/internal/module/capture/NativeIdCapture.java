// Stand-in for the scanning SDK's native ID-capture mode (a class of its native bridge; only the
// native engine makes one). The code names it as a type only.
package com.belritra.datacapture.id.internal.module.capture;

public abstract class NativeIdCapture {
}

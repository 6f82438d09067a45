// Stand-in for the scanning SDK's native overlay (a class of its native bridge). Nothing is drawn.
package com.belritra.datacapture.core.internal.sdk.ui.overlay;

public class NativeDataCaptureOverlay {
}

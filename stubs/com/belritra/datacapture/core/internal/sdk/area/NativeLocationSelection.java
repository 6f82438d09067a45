// Stand-in for the scanning SDK's native location selection (a class of its native bridge).
package com.belritra.datacapture.core.internal.sdk.area;

public class NativeLocationSelection {
}

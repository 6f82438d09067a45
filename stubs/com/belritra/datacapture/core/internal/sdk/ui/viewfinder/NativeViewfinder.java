// Stand-in for the scanning SDK's native viewfinder (a class of its native bridge). Nothing is drawn.
package com.belritra.datacapture.core.internal.sdk.ui.viewfinder;

public class NativeViewfinder {
}

// Stand-in for the scanning SDK's native focus strategy (an enum of its native bridge). Only the native
// code makes its values, so it has none here.
package com.belritra.datacapture.core.internal.module.source;

public enum NativeFocusStrategy {
}

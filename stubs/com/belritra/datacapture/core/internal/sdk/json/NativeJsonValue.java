// Stand-in for the scanning SDK's native JSON value (a class of its native bridge; the native engine
// is not here, so create is a native method that no library provides).
package com.belritra.datacapture.core.internal.sdk.json;

public abstract class NativeJsonValue {
    public static native NativeJsonValue create(String json);

    /** The string under the key, or the default when there is none. */
    public abstract String getOptionalStringForKeyOrDefault(String key, String defaultValue);
}

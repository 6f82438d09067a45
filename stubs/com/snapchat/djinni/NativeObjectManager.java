// Stand-in for the native-bridge support library's NativeObjectManager: when a Java proxy of a
// native object becomes unreachable, its class's static nativeDestroy(long) is called with the
// native handle.
package com.snapchat.djinni;

import java.lang.ref.Cleaner;
import java.lang.reflect.Method;

public final class NativeObjectManager {
    private static final Cleaner CLEANER = Cleaner.create();

    private NativeObjectManager() {
    }

    public static void register(Object proxy, long nativeRef) {
        final Class<?> type = proxy.getClass();
        CLEANER.register(proxy, () -> {
            try {
                Method destroy = type.getDeclaredMethod("nativeDestroy", long.class);
                destroy.setAccessible(true);
                destroy.invoke(null, nativeRef);
            } catch (ReflectiveOperationException | LinkageError e) {
                // No native destructor to call.
            }
        });
    }
}

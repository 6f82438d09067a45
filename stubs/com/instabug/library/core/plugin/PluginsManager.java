// Stand-in for the bug-reporting SDK's plugin registry: the loaded plugins (none are loaded here),
// the lock they are read under, and whether the registry is ready for a caller.
package com.instabug.library.core.plugin;

import java.util.ArrayList;

public final class PluginsManager {
    public static final Object lock = new Object();

    public static final ArrayList<Plugin> plugins = new ArrayList<>();

    public static boolean isAvailable(String caller) {
        return true;
    }
}

// Stand-in for the device-signal SDK's ListDefaults: the values PayloadTrimmer keeps first when it
// shortens a list. The SDK's lists are hidden and not decoded: these are empty, so a long list keeps
// its first items.
package com.alvotia.internal;

import java.util.Collections;
import java.util.List;

public final class ListDefaults {
    private ListDefaults() {
    }

    public static final List<String> DEFAULT_HINT = Collections.emptyList();
    public static final List<String> DEFAULT_NOTE = Collections.emptyList();
    public static final List<String> DEFAULT_SOURCE = Collections.emptyList();
    public static final List<String> DEFAULT_LABEL = Collections.emptyList();
}

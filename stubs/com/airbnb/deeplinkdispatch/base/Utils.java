// Stand-in for DeepLinkDispatch 6's helpers (com.airbnb:deeplinkdispatch is not served by the registry
// at a version with this API).
package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

public final class Utils {
    private Utils() {
    }

    /** Joins the pieces of a registry's match index, which are split only to fit class-file limits. */
    public static byte[] readMatchIndexFromStrings(String[] strings) {
        StringBuilder joined = new StringBuilder();
        for (String s : strings) {
            joined.append(s);
        }
        return joined.toString().getBytes(StandardCharsets.UTF_8);
    }
}

/*
 * Wraps a deep-link registry built from a byte array and string table.
 */
package com.instacart.shopper.yourday;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class YourDayDeepLinksRegistry extends BaseRegistry {
    public YourDayDeepLinksRegistry(byte[] byteArray, String[] strArray) {
        super(byteArray, strArray);
    }
}

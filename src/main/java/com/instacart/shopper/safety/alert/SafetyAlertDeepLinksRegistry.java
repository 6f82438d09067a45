/*
 * Adds nothing to BaseRegistry beyond a constructor that passes both arrays through as given.
 */
package com.instacart.shopper.safety.alert;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SafetyAlertDeepLinksRegistry extends BaseRegistry {
    public SafetyAlertDeepLinksRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

/*
 * Hands its byte array and string array straight to BaseRegistry, adding no logic of its own.
 */
package com.instacart.shopper.returns.decline;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReturnsDeclineDeeplinkModuleRegistry extends BaseRegistry {
    public ReturnsDeclineDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

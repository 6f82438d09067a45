/*
 * Hands its byte array and string array straight to BaseRegistry, adding no logic of its own.
 */
package com.instacart.shopper.returns.code;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReturnsCodeDeeplinkModuleRegistry extends BaseRegistry {
    public ReturnsCodeDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

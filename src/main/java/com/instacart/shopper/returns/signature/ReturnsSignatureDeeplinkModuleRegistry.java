/*
 * Wraps DeepLinkDispatch's BaseRegistry, forwarding the given byte array and string array
 * unchanged to it.
 */
package com.instacart.shopper.returns.signature;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReturnsSignatureDeeplinkModuleRegistry extends BaseRegistry {
    public ReturnsSignatureDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

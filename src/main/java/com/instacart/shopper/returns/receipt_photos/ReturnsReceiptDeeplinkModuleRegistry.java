/*
 * Wraps DeepLinkDispatch's BaseRegistry, forwarding the given byte array and string array
 * unchanged to it.
 */
package com.instacart.shopper.returns.receipt_photos;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReturnsReceiptDeeplinkModuleRegistry extends BaseRegistry {
    public ReturnsReceiptDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

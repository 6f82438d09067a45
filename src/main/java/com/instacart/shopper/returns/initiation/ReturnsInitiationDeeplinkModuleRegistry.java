/*
 * A final BaseRegistry subclass whose one constructor passes both arrays to the superclass without
 * change.
 */
package com.instacart.shopper.returns.initiation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReturnsInitiationDeeplinkModuleRegistry extends BaseRegistry {
    public ReturnsInitiationDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

/*
 * A final BaseRegistry subclass whose one constructor passes both arrays to the superclass without
 * change.
 */
package com.instacart.shopper.returns.get_help;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReturnsGetHelpDeeplinkModuleRegistry extends BaseRegistry {
    public ReturnsGetHelpDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

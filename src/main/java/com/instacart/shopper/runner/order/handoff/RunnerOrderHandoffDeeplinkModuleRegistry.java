/*
 * A final BaseRegistry subclass whose one constructor passes both arrays to the superclass without
 * change.
 */
package com.instacart.shopper.runner.order.handoff;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RunnerOrderHandoffDeeplinkModuleRegistry extends BaseRegistry {
    public RunnerOrderHandoffDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

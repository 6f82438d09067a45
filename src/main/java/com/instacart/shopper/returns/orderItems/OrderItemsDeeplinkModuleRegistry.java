/*
 * Adds nothing to BaseRegistry beyond a constructor that passes both arrays through as given.
 */
package com.instacart.shopper.returns.orderItems;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class OrderItemsDeeplinkModuleRegistry extends BaseRegistry {
    public OrderItemsDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

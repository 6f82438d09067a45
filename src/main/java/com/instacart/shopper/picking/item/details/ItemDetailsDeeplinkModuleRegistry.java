/*
 * Hands a byte table and a string table straight to the deeplink dispatch BaseRegistry and adds no
 * behaviour of its own.
 */
package com.instacart.shopper.picking.item.details;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ItemDetailsDeeplinkModuleRegistry extends BaseRegistry {
    public ItemDetailsDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

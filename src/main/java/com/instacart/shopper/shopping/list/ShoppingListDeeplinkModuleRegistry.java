/*
 * Wraps DeepLinkDispatch's BaseRegistry, handing the supplied byte and string tables straight to
 * its constructor.
 */
package com.instacart.shopper.shopping.list;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ShoppingListDeeplinkModuleRegistry extends BaseRegistry {
    public ShoppingListDeeplinkModuleRegistry(byte[] data, String[] strData) {
        super(data, strData);
    }
}

/*
 * Forwards its byte array and string array to DeepLinkDispatch's BaseRegistry and adds no logic.
 */
package com.instacart.shopper.picking.remove.from.cart;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RemoveFromCartDeeplinkModuleRegistry extends BaseRegistry {

    public RemoveFromCartDeeplinkModuleRegistry(byte[] bs, String[] ss) {
        super(bs, ss);
    }
}

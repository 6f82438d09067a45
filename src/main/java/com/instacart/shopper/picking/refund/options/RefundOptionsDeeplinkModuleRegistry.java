/*
 * Forwards its byte array and string array to DeepLinkDispatch's BaseRegistry and adds no logic.
 */
package com.instacart.shopper.picking.refund.options;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RefundOptionsDeeplinkModuleRegistry extends BaseRegistry {

    public RefundOptionsDeeplinkModuleRegistry(byte[] bs, String[] ss) {
        super(bs, ss);
    }
}

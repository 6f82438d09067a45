/*
 * Forwards its byte array and string array to DeepLinkDispatch's BaseRegistry and adds no logic.
 */
package com.instacart.shopper.picking.refund.order.item;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RefundOrderItemDeeplinkModuleRegistry extends BaseRegistry {

    public RefundOrderItemDeeplinkModuleRegistry(byte[] bs, String[] ss) {
        super(bs, ss);
    }
}

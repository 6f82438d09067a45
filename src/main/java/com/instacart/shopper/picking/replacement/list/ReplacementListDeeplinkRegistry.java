/*
 * Forwards its byte array and string array to DeepLinkDispatch's BaseRegistry and adds no logic.
 */
package com.instacart.shopper.picking.replacement.list;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReplacementListDeeplinkRegistry extends BaseRegistry {

    public ReplacementListDeeplinkRegistry(byte[] bs, String[] ss) {
        super(bs, ss);
    }
}

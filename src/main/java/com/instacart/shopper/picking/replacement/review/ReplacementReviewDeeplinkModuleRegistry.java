/*
 * Hands its byte array and string array unchanged to DeepLinkDispatch's BaseRegistry and adds
 * nothing else.
 */
package com.instacart.shopper.picking.replacement.review;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReplacementReviewDeeplinkModuleRegistry extends BaseRegistry {

    public ReplacementReviewDeeplinkModuleRegistry(byte[] bs, String[] ss) {
        super(bs, ss);
    }
}

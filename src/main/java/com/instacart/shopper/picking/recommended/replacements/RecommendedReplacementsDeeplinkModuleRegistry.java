/*
 * Hands the given byte array and string array straight to DeepLinkDispatch's BaseRegistry and adds
 * nothing else.
 */
package com.instacart.shopper.picking.recommended.replacements;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RecommendedReplacementsDeeplinkModuleRegistry extends BaseRegistry {

    public RecommendedReplacementsDeeplinkModuleRegistry(byte[] bs, String[] ss) {
        super(bs, ss);
    }
}

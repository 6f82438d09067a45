/*
 * Passes its byte array and string array unchanged to DeepLinkDispatch's BaseRegistry and adds no
 * behaviour of its own.
 */
package com.instacart.shopper.picking.product.verification.intro;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ProductVerificationIntroDeeplinkModuleRegistry extends BaseRegistry {

    public ProductVerificationIntroDeeplinkModuleRegistry(byte[] bs, String[] ss) {
        super(bs, ss);
    }
}

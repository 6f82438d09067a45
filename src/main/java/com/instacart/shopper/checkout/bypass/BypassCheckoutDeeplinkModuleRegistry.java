/*
 * Passes the encoded deeplink table and delegation map unchanged to BaseRegistry, which does all
 * matching.
 */
package com.instacart.shopper.checkout.bypass;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BypassCheckoutDeeplinkModuleRegistry extends BaseRegistry {

    public BypassCheckoutDeeplinkModuleRegistry(byte[] deeplinks, String[] delegationMap) {
        super(deeplinks, delegationMap);
    }
}

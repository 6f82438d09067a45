/*
 * Only forwards the encoded deeplink table and delegation map for the eligibility check module to
 * BaseRegistry and adds no behavior of its own.
 */
package com.instacart.shopper.checkout.bypass.eligibility.check;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BypassEligibilityCheckDeeplinkModuleRegistry extends BaseRegistry {

    public BypassEligibilityCheckDeeplinkModuleRegistry(byte[] deeplinks, String[] delegationMap) {
        super(deeplinks, delegationMap);
    }
}

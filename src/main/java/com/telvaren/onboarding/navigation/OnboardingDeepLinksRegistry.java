/*
 * Passes a byte array and a string array unchanged to the DeepLinkDispatch base registry for
 * onboarding links.
 */
package com.telvaren.onboarding.navigation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class OnboardingDeepLinksRegistry extends BaseRegistry {

    public OnboardingDeepLinksRegistry(
        byte[] moshiBytes,
        String[] deeplinkDatabindingRefersToMethod
    ) {
        super(moshiBytes, deeplinkDatabindingRefersToMethod);
    }
}

/*
 * Forwards encoded URI type bytes and URI strings unchanged to the DeepLinkDispatch BaseRegistry
 * constructor and adds nothing else.
 */
package com.instacart.shopper.automate.staging;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class StageBagsDeeplinkModuleRegistry extends BaseRegistry {
    public StageBagsDeeplinkModuleRegistry(byte[] uriTypes, String[] uriStrings) {
        super(uriTypes, uriStrings);
    }
}

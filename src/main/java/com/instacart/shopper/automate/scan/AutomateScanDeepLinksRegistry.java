/*
 * Hands the given URI type bytes and URI strings directly to the DeepLinkDispatch BaseRegistry
 * superclass.
 */
package com.instacart.shopper.automate.scan;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AutomateScanDeepLinksRegistry extends BaseRegistry {
    public AutomateScanDeepLinksRegistry(byte[] uriTypes, String[] uriStrings) {
        super(uriTypes, uriStrings);
    }
}

/*
 * Passes its URI type bytes and URI strings straight through to BaseRegistry; the class adds no
 * behaviour of its own.
 */
package com.instacart.shopper.automate.stow;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AutomateStowDeepLinksRegistry extends BaseRegistry {
    public AutomateStowDeepLinksRegistry(byte[] uriTypes, String[] uriStrings) {
        super(uriTypes, uriStrings);
    }
}

/*
 * Forwards its byte table and string array unchanged to the deeplink-dispatch BaseRegistry
 * constructor; declares nothing further.
 */
package com.instacart.shopper.packages.consolidation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PackageConsolidationDeeplinkModuleRegistry extends BaseRegistry {
    public PackageConsolidationDeeplinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

/*
 * Deep-link registry for the metrics common-screen module; it hands its entry bytes and registry
 * names unchanged to BaseRegistry, which does all the matching.
 */
package com.instacart.shopper.metrics.common.screen;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MetricsCommonScreenDeeplinkModuleRegistry extends BaseRegistry {
    public MetricsCommonScreenDeeplinkModuleRegistry(byte[] entries, String[] registries) {
        super(entries, registries);
    }
}

/*
 * Deep-link registry for the metrics module; it passes its encoded entry bytes and registry names
 * unchanged to BaseRegistry.
 */
package com.instacart.shopper.metrics;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MetricsDeepLinksRegistry extends BaseRegistry {
    public MetricsDeepLinksRegistry(byte[] entries, String[] registries) {
        super(entries, registries);
    }
}

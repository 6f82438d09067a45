/*
 * Wraps DeepLinkDispatch's BaseRegistry, forwarding the given byte array and string array
 * unchanged to it.
 */
package com.instacart.shopper.report.incident.navigation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReportIncidentDeepLinkModuleRegistry extends BaseRegistry {
    public ReportIncidentDeepLinkModuleRegistry(byte[] bytes, String[] strings) {
        super(bytes, strings);
    }
}

/*
 * Registers the diagnostic-tool deep links by passing both arrays unchanged to BaseRegistry.
 */
package com.instacart.shopper.diagnostic.tool;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DiagnosticToolDeeplinkModuleRegistry extends BaseRegistry {
 public DiagnosticToolDeeplinkModuleRegistry(byte[] bs, String[] ss) {
    super(bs, ss);
 }
}

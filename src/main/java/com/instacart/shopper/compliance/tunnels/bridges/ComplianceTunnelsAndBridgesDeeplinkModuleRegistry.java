/*
 * Builds this module's deep link registry by handing the URI hash and URI strings unchanged to
 * BaseRegistry.
 */
package com.instacart.shopper.compliance.tunnels.bridges;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ComplianceTunnelsAndBridgesDeeplinkModuleRegistry extends BaseRegistry {
  public ComplianceTunnelsAndBridgesDeeplinkModuleRegistry(byte[] uriHash, String[] uris) {
    super(uriHash, uris);
  }
}

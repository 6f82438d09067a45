/*
 * Gives this module a deep link registry by passing the URI hash bytes and URI strings unchanged
 * to BaseRegistry.
 */
package com.instacart.shopper.compliance.max.delivery.distance;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ComplianceMaxDeliveryDistanceDeeplinkModuleRegistry extends BaseRegistry {
  public ComplianceMaxDeliveryDistanceDeeplinkModuleRegistry(byte[] uriHash, String[] uris) {
    super(uriHash, uris);
  }
}

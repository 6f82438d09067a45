/*
 * Hands its encoded hash data and string map straight to BaseRegistry, which performs all deep
 * link matching.
 */
package com.instacart.shopper.vehicle.capture;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class VehicleCaptureDeeplinkRegistry extends BaseRegistry {
  public VehicleCaptureDeeplinkRegistry(byte[] firstHashData, String[] registryMap) {
    super(firstHashData, registryMap);
  }
}

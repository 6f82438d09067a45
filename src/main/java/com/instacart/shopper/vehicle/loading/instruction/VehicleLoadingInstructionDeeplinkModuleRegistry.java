/*
 * Passes its encoded hash data and string map unchanged to BaseRegistry, which does all deep link
 * matching.
 */
package com.instacart.shopper.vehicle.loading.instruction;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class VehicleLoadingInstructionDeeplinkModuleRegistry extends BaseRegistry {
  public VehicleLoadingInstructionDeeplinkModuleRegistry(byte[] firstHashData,
      String[] registryMap) {
    super(firstHashData, registryMap);
  }
}

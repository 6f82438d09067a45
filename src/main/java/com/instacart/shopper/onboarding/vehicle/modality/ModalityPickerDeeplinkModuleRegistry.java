/*
 * Passes the encoded bit set and entry strings unchanged to the deeplinkdispatch BaseRegistry,
 * adding no behavior.
 */
package com.instacart.shopper.onboarding.vehicle.modality;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ModalityPickerDeeplinkModuleRegistry extends BaseRegistry {
  public ModalityPickerDeeplinkModuleRegistry(byte[] bitSet, String[] entries) {
    super(bitSet, entries);
  }
}

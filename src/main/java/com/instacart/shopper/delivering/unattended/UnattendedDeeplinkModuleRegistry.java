package com.instacart.shopper.delivering.unattended;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * Adds no fields or overrides, so every deep link lookup is done by BaseRegistry.
 */
public final class UnattendedDeeplinkModuleRegistry extends BaseRegistry {
  public UnattendedDeeplinkModuleRegistry(byte[] index, String[] registry) {
    super(index, registry);
  }
}

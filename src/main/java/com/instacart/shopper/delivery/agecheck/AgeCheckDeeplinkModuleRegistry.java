package com.instacart.shopper.delivery.agecheck;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * Supplies BaseRegistry with a byte index and string table; routing is fully inherited.
 */
public final class AgeCheckDeeplinkModuleRegistry extends BaseRegistry {
  public AgeCheckDeeplinkModuleRegistry(byte[] index, String[] registry) {
    super(index, registry);
  }
}

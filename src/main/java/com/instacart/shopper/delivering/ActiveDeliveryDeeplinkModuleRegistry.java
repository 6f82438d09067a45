/*
 * Deep link registry that adds no logic of its own; all lookups come from BaseRegistry.
 */
package com.instacart.shopper.delivering;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ActiveDeliveryDeeplinkModuleRegistry extends BaseRegistry {
  public ActiveDeliveryDeeplinkModuleRegistry(byte[] index, String[] registry) {
    super(index, registry);
  }
}

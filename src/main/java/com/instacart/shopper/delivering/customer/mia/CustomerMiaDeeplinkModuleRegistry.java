/*
 * Hands a byte index and string table to the inherited BaseRegistry, adding no behaviour.
 */
package com.instacart.shopper.delivering.customer.mia;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CustomerMiaDeeplinkModuleRegistry extends BaseRegistry {
  public CustomerMiaDeeplinkModuleRegistry(byte[] index, String[] registry) {
    super(index, registry);
  }
}

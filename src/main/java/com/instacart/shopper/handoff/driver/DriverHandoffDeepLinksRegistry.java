/*
 * A deep link registry that forwards its two arrays directly to BaseRegistry's constructor.
 */
package com.instacart.shopper.handoff.driver;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DriverHandoffDeepLinksRegistry extends BaseRegistry {
  public DriverHandoffDeepLinksRegistry(byte[] lengths, String[] stringPool) {
    super(lengths, stringPool);
  }
}

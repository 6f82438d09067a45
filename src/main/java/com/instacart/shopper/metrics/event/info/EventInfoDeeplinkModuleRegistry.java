/*
 * Hands the encoded bit set and entry strings straight to the deeplinkdispatch BaseRegistry,
 * adding nothing.
 */
package com.instacart.shopper.metrics.event.info;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class EventInfoDeeplinkModuleRegistry extends BaseRegistry {
  public EventInfoDeeplinkModuleRegistry(byte[] bitSet, String[] entries) {
    super(bitSet, entries);
  }
}

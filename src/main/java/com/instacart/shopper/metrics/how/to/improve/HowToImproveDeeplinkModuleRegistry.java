/*
 * Hands the encoded bit set and entry strings straight to the deeplinkdispatch BaseRegistry,
 * adding nothing.
 */
package com.instacart.shopper.metrics.how.to.improve;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class HowToImproveDeeplinkModuleRegistry extends BaseRegistry {
  public HowToImproveDeeplinkModuleRegistry(byte[] bitSet, String[] entries) {
    super(bitSet, entries);
  }
}

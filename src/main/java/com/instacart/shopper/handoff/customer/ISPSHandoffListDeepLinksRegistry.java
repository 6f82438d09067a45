/*
 * A deep link registry whose constructor passes both arrays unchanged to BaseRegistry.
 */
package com.instacart.shopper.handoff.customer;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ISPSHandoffListDeepLinksRegistry extends BaseRegistry {
  public ISPSHandoffListDeepLinksRegistry(byte[] lengths, String[] stringPool) {
    super(lengths, stringPool);
  }
}

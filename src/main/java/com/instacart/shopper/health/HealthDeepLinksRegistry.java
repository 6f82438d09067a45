/*
 * Hands the given match index bytes and regex strings unchanged to BaseRegistry.
 */
package com.instacart.shopper.health;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class HealthDeepLinksRegistry extends BaseRegistry {
  public HealthDeepLinksRegistry(byte[] index, String[] regex) {
    super(index, regex);
  }
}

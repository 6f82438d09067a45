/*
 * Passes the encoded match data and entry strings unchanged to the deeplinkdispatch BaseRegistry
 * and adds no behavior.
 */
package com.instacart.shopper.metrics.removed.ratings;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RemovedRatingsDeeplinkModuleRegistry extends BaseRegistry {
  public RemovedRatingsDeeplinkModuleRegistry(byte[] bitSet, String[] entries) {
    super(bitSet, entries);
  }
}

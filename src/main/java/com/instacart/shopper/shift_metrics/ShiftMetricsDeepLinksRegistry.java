/*
 * Deep-link registry for this module; it passes the alias index bytes and alias strings straight
 * to BaseRegistry's constructor.
 */
package com.instacart.shopper.shift_metrics;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ShiftMetricsDeepLinksRegistry extends BaseRegistry {

  public ShiftMetricsDeepLinksRegistry(
          byte[] deeplinkAliasIndices,
          String[] deeplinkAliasValues
  ) {
    super(deeplinkAliasIndices, deeplinkAliasValues);
  }
}

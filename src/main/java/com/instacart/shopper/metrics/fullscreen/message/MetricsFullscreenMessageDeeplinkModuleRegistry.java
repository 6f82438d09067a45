/*
 * Passes its encoded match data and entry strings unchanged to the deeplinkdispatch BaseRegistry
 * and adds no behavior of its own.
 */
package com.instacart.shopper.metrics.fullscreen.message;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MetricsFullscreenMessageDeeplinkModuleRegistry extends BaseRegistry {
  public MetricsFullscreenMessageDeeplinkModuleRegistry(byte[] bitSet, String[] entries) {
    super(bitSet, entries);
  }
}

/*
 * Registers this module's deep links by passing the given byte and string arrays unchanged to
 * BaseRegistry.
 */
package com.instacart.shopper.picking.digital.scale.hub;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DigitalScaleHubDeeplinkModuleRegistry extends BaseRegistry {
  public DigitalScaleHubDeeplinkModuleRegistry(byte[] padding, String[] array) {
    super(padding, array);
  }
}

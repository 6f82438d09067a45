/*
 * Declares a sealed-off DeepLinkDispatch BaseRegistry subclass that adds nothing beyond passing
 * idPre and entries upward.
 */
package com.instacart.shopper.delivery.orientation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DeliveryOrientationDeeplinkModuleRegistry extends BaseRegistry {
  public DeliveryOrientationDeeplinkModuleRegistry(byte[] idPre,
      String[] entries) {
    super(idPre, entries);
  }
}

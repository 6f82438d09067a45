/*
 * Declares a final DeepLinkDispatch registry adding nothing of its own; the constructor passes
 * idPre and entries unchanged to BaseRegistry.
 */
package com.instacart.shopper.delivery.vehicle.preferences;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DeliveryVehiclePreferencesDeeplinkModuleRegistry extends BaseRegistry {
  public DeliveryVehiclePreferencesDeeplinkModuleRegistry(byte[] idPre, String[] entries) {
    super(idPre, entries);
  }
}

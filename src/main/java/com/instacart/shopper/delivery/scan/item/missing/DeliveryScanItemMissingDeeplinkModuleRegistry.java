/*
 * Declares a final BaseRegistry subclass adding no fields or methods, so matching relies entirely
 * on the inherited code and these arrays.
 */
package com.instacart.shopper.delivery.scan.item.missing;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DeliveryScanItemMissingDeeplinkModuleRegistry extends BaseRegistry {
  public DeliveryScanItemMissingDeeplinkModuleRegistry(byte[] idPre,
      String[] entries) {
    super(idPre, entries);
  }
}

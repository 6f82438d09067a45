/*
 * Declares a final DeepLinkDispatch registry whose single constructor delegates both the idPre
 * bytes and entries strings to BaseRegistry.
 */
package com.instacart.shopper.delivery.scan.wrongitem;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DeliveryItemScanDeeplinkModuleRegistry extends BaseRegistry {
  public DeliveryItemScanDeeplinkModuleRegistry(byte[] idPre,
      String[] entries) {
    super(idPre, entries);
  }
}

/*
 * Declares a final BaseRegistry subclass whose only behaviour is forwarding idPre and entries to
 * the superclass.
 */
package com.instacart.shopper.delivery.refund.items;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class RefundItemsDeeplinkModuleRegistry extends BaseRegistry {
  public RefundItemsDeeplinkModuleRegistry(byte[] idPre,
      String[] entries) {
    super(idPre, entries);
  }
}

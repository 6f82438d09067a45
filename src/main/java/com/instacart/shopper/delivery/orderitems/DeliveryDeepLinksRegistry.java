/*
 * Declares a final DeepLinkDispatch registry that forwards both constructor arrays straight to
 * BaseRegistry.
 */
package com.instacart.shopper.delivery.orderitems;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DeliveryDeepLinksRegistry extends BaseRegistry {
  public DeliveryDeepLinksRegistry(byte[] idPre, String[] entries) {
    super(idPre, entries);
  }
}

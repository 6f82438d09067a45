/*
 * Declares a final DeepLinkDispatch registry whose constructor hands idPre and entries unchanged
 * to BaseRegistry.
 */
package com.instacart.shopper.delivery.moveitem;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MoveItemsDeeplinkModuleRegistry extends BaseRegistry {
  public MoveItemsDeeplinkModuleRegistry(byte[] idPre,
      String[] entries) {
    super(idPre, entries);
  }
}

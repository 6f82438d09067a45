/*
 * Declares a final DeepLinkDispatch registry; its constructor passes the idPre bytes and entries
 * strings to BaseRegistry.
 */
package com.instacart.shopper.delivery.returns.to.hub;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReturnToHubDeeplinkModuleRegistry extends BaseRegistry {
  public ReturnToHubDeeplinkModuleRegistry(byte[] idPre,
      String[] entries) {
    super(idPre, entries);
  }
}

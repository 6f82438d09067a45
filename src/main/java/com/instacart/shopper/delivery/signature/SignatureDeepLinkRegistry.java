/*
 * Declares a final BaseRegistry subclass that simply forwards its idPre and entries arrays to the
 * superclass.
 */
package com.instacart.shopper.delivery.signature;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SignatureDeepLinkRegistry extends BaseRegistry {
  public SignatureDeepLinkRegistry(byte[] idPre, String[] entries) {
    super(idPre, entries);
  }
}

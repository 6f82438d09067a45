/*
 * DeepLinkDispatch registry that hands a match index and string array built elsewhere, unchanged,
 * to BaseRegistry.
 */
package com.instacart.shopper.legal.licenses;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class LicenseAttributionsDeeplinkModuleRegistry extends BaseRegistry {
  public LicenseAttributionsDeeplinkModuleRegistry(byte[] matchIndex,
      String[] uriMappingsAndHandlerPairs) {
    super(matchIndex, uriMappingsAndHandlerPairs);
  }
}

/*
 * A DeepLinkDispatch BaseRegistry for this package; it adds no logic and passes both constructor
 * arrays to the superclass unchanged.
 */
package com.instacart.shopper.pharma.rx;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PharmaRxDeepLinkModuleRegistry extends BaseRegistry {

  public PharmaRxDeepLinkModuleRegistry(byte[] paramsBytes, String[] uriTypesArray) {
    super(
        paramsBytes,
        uriTypesArray
    );
  }
}

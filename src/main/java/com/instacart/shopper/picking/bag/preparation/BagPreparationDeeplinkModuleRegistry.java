/*
 * Extends DeepLinkDispatch's BaseRegistry with no added state or methods; the constructor passes
 * both arrays straight to the superclass in the order received.
 */
package com.instacart.shopper.picking.bag.preparation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BagPreparationDeeplinkModuleRegistry extends BaseRegistry {

  public BagPreparationDeeplinkModuleRegistry(byte[] paramsBytes, String[] uriTypesArray) {
    super(
        paramsBytes,
        uriTypesArray
    );
  }
}

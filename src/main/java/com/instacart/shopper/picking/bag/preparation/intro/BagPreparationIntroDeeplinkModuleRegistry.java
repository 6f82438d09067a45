/*
 * Extends DeepLinkDispatch's BaseRegistry for this package. Its constructor forwards the parameter
 * bytes and URI type array unchanged, so all lookup behavior comes from BaseRegistry.
 */
package com.instacart.shopper.picking.bag.preparation.intro;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BagPreparationIntroDeeplinkModuleRegistry extends BaseRegistry {

  public BagPreparationIntroDeeplinkModuleRegistry(byte[] paramsBytes, String[] uriTypesArray) {
    super(
        paramsBytes,
        uriTypesArray
    );
  }
}

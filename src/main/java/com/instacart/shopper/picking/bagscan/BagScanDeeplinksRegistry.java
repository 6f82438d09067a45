/*
 * Extends DeepLinkDispatch's BaseRegistry and adds nothing; the constructor hands both arrays to
 * the superclass exactly as passed in.
 */
package com.instacart.shopper.picking.bagscan;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BagScanDeeplinksRegistry extends BaseRegistry {

  public BagScanDeeplinksRegistry(byte[] paramsBytes, String[] uriTypesArray) {
    super(
        paramsBytes,
        uriTypesArray
    );
  }
}

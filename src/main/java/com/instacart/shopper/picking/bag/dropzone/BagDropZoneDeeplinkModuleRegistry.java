/*
 * Extends DeepLinkDispatch's BaseRegistry without adding behavior: the constructor forwards the
 * byte array and URI type strings as given, so matching happens in BaseRegistry.
 */
package com.instacart.shopper.picking.bag.dropzone;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BagDropZoneDeeplinkModuleRegistry extends BaseRegistry {

  public BagDropZoneDeeplinkModuleRegistry(byte[] paramsBytes, String[] uriTypesArray) {
    super(
        paramsBytes,
        uriTypesArray
    );
  }
}

/*
 * DeepLinkDispatch registry that passes a supplied match index and string array straight to
 * BaseRegistry.
 */
package com.instacart.shopper.lfw.info.sheet.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class LfwInfoSheetDeeplinkModuleRegistry extends BaseRegistry {
  public LfwInfoSheetDeeplinkModuleRegistry(byte[] matchIndex,
      String[] uriMappingsAndHandlerPairs) {
    super(matchIndex, uriMappingsAndHandlerPairs);
  }
}

/*
 * Passes a byte-encoded set of deep link patterns and a string array straight to
 * DeepLinkDispatch's BaseRegistry. It contributes no logic of its own.
 */
package com.instacart.shopper.picking.item.add;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ItemAddDeeplinkModuleRegistry extends BaseRegistry {
  public ItemAddDeeplinkModuleRegistry(byte[] allPatternsStartWithZeroByte,
      String[] allNonPatternsStartWithZeroByte) {
    super(allPatternsStartWithZeroByte,allNonPatternsStartWithZeroByte);
  }
}

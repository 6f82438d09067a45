/*
 * Forwards a byte-encoded set of deep link patterns and a string array unchanged to
 * DeepLinkDispatch's BaseRegistry and contributes no logic of its own.
 */
package com.instacart.shopper.picking.forcemark.rx;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ForceMarkRxDeeplinkModuleRegistry extends BaseRegistry {
  public ForceMarkRxDeeplinkModuleRegistry(byte[] allPatternsStartWithZeroByte,
      String[] allNonPatternsStartWithZeroByte) {
    super(allPatternsStartWithZeroByte,allNonPatternsStartWithZeroByte);
  }
}

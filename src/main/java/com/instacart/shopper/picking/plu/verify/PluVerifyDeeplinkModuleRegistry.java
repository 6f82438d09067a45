/*
 * Only forwards a deep link match index and string pool to the BaseRegistry constructor.
 */
package com.instacart.shopper.picking.plu.verify;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PluVerifyDeeplinkModuleRegistry extends BaseRegistry {
  public PluVerifyDeeplinkModuleRegistry(byte[] matchIndex, String[] stringPool) {
    super(matchIndex, stringPool);
  }
}

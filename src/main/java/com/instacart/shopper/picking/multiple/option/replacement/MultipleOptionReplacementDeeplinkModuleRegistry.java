/*
 * Hands a deep link match index and string pool unchanged to the DeepLinkDispatch BaseRegistry,
 * adding nothing itself.
 */
package com.instacart.shopper.picking.multiple.option.replacement;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class MultipleOptionReplacementDeeplinkModuleRegistry extends BaseRegistry {
  public MultipleOptionReplacementDeeplinkModuleRegistry(byte[] matchIndex, String[] stringPool) {
    super(matchIndex, stringPool);
  }
}

/*
 * Hands a byte-encoded set of deep link patterns and a string array unchanged to
 * DeepLinkDispatch's BaseRegistry, which holds them. This class adds no behaviour.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DigitalScalesShoppingListOrientationDeeplinkModuleRegistry extends BaseRegistry {
  public DigitalScalesShoppingListOrientationDeeplinkModuleRegistry(
      byte[] allPatternsStartWithZeroByte, String[] allNonPatternsStartWithZeroByte) {
    super(allPatternsStartWithZeroByte,allNonPatternsStartWithZeroByte);
  }
}

/*
 * Hands its constructor arguments, a byte-encoded set of deep link patterns and a string array,
 * unchanged to DeepLinkDispatch's BaseRegistry and adds no behaviour.
 */
package com.instacart.shopper.picking.digital.scale.quantity;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DigitalScaleQuantityDeeplinkModuleRegistry extends BaseRegistry {
  public DigitalScaleQuantityDeeplinkModuleRegistry(byte[] allPatternsStartWithZeroByte,
      String[] allNonPatternsStartWithZeroByte) {
    super(allPatternsStartWithZeroByte,allNonPatternsStartWithZeroByte);
  }
}

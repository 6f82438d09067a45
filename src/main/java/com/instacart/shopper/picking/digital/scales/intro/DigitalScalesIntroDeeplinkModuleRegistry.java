/*
 * Forwards both constructor arguments, a byte-encoded set of deep link patterns and a string
 * array, unchanged to DeepLinkDispatch's BaseRegistry and does nothing else.
 */
package com.instacart.shopper.picking.digital.scales.intro;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DigitalScalesIntroDeeplinkModuleRegistry extends BaseRegistry {
  public DigitalScalesIntroDeeplinkModuleRegistry(byte[] allPatternsStartWithZeroByte,
      String[] allNonPatternsStartWithZeroByte) {
    super(allPatternsStartWithZeroByte,allNonPatternsStartWithZeroByte);
  }
}

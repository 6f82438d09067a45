/*
 * Passes a byte-encoded set of deep link patterns and a string array straight to
 * DeepLinkDispatch's BaseRegistry and adds no logic of its own.
 */
package com.instacart.shopper.picking.digital.scales;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class DigitalScalesEducationDeeplinksRegistry extends BaseRegistry {
  public DigitalScalesEducationDeeplinksRegistry(byte[] allPatternsStartWithZeroByte,
      String[] allNonPatternsStartWithZeroByte) {
    super(allPatternsStartWithZeroByte,allNonPatternsStartWithZeroByte);
  }
}

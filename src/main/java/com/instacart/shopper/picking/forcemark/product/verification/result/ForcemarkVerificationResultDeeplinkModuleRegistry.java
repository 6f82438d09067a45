/*
 * Passes its two constructor arguments, a byte-encoded set of deep link patterns and a string
 * array, directly to DeepLinkDispatch's BaseRegistry and adds no behaviour.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ForcemarkVerificationResultDeeplinkModuleRegistry extends BaseRegistry {
  public ForcemarkVerificationResultDeeplinkModuleRegistry(byte[] allPatternsStartWithZeroByte,
      String[] allNonPatternsStartWithZeroByte) {
    super(allPatternsStartWithZeroByte,allNonPatternsStartWithZeroByte);
  }
}

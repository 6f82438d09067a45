/*
 * Thin deep-link registry: the constructor forwards both arrays unchanged, and BaseRegistry
 * handles all matching.
 */
package com.instacart.shopper.checkout.self.padding.sms;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CheckoutSelfPaddingSmsDeeplinkModuleRegistry extends BaseRegistry {
  public CheckoutSelfPaddingSmsDeeplinkModuleRegistry(byte[] indexMap, String[] entryClassList) {
    super(indexMap, entryClassList);
  }
}

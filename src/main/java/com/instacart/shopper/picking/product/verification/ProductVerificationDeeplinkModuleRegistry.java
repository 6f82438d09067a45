/*
 * Supplies BaseRegistry with the match index and string pool it receives, unchanged, and nothing
 * more.
 */
package com.instacart.shopper.picking.product.verification;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ProductVerificationDeeplinkModuleRegistry extends BaseRegistry {
  public ProductVerificationDeeplinkModuleRegistry(byte[] matchIndex, String[] stringPool) {
    super(matchIndex, stringPool);
  }
}

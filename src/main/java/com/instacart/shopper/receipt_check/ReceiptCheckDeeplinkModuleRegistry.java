/*
 * Hands a precomputed deep link match table and its path segments unchanged to DeepLinkDispatch's
 * BaseRegistry.
 */
package com.instacart.shopper.receipt_check;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReceiptCheckDeeplinkModuleRegistry extends BaseRegistry {
  public ReceiptCheckDeeplinkModuleRegistry(byte[] precomputed, String[] pathSegments) {
    super(precomputed, pathSegments);
  }
}

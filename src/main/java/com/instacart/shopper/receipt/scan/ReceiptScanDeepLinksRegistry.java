/*
 * Forwards a precomputed deep link match table and its path segments unchanged to
 * DeepLinkDispatch's BaseRegistry.
 */
package com.instacart.shopper.receipt.scan;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReceiptScanDeepLinksRegistry extends BaseRegistry {
  public ReceiptScanDeepLinksRegistry(byte[] precomputed, String[] pathSegments) {
    super(precomputed, pathSegments);
  }
}

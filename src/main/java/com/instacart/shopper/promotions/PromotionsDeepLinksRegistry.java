/*
 * Passes a precomputed deep link match table and path segments unchanged to DeepLinkDispatch's
 * BaseRegistry.
 */
package com.instacart.shopper.promotions;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PromotionsDeepLinksRegistry extends BaseRegistry {
  public PromotionsDeepLinksRegistry(byte[] precomputed, String[] pathSegments) {
    super(precomputed, pathSegments);
  }
}

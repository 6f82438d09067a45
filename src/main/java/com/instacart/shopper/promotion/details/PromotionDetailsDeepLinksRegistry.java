/*
 * Hands a precomputed deep link match table and its path segments unchanged to DeepLinkDispatch's
 * BaseRegistry.
 */
package com.instacart.shopper.promotion.details;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PromotionDetailsDeepLinksRegistry extends BaseRegistry {
  public PromotionDetailsDeepLinksRegistry(byte[] precomputed, String[] pathSegments) {
    super(precomputed, pathSegments);
  }
}

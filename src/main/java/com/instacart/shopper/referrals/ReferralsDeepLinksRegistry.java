/*
 * Forwards a precomputed deep link match table and path segments unchanged to DeepLinkDispatch's
 * BaseRegistry.
 */
package com.instacart.shopper.referrals;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReferralsDeepLinksRegistry extends BaseRegistry {
  public ReferralsDeepLinksRegistry(byte[] precomputed, String[] pathSegments) {
    super(precomputed, pathSegments);
  }
}

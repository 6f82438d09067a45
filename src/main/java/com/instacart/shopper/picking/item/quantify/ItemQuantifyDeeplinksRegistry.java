/*
 * Passes a byte table of schemes and an array of matcher strings straight to DeepLinkDispatch's
 * BaseRegistry, which does all the matching.
 */
package com.instacart.shopper.picking.item.quantify;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ItemQuantifyDeeplinksRegistry extends BaseRegistry {
  public ItemQuantifyDeeplinksRegistry(byte[] schemes, String[] matchers) {
    super(schemes, matchers);
  }
}

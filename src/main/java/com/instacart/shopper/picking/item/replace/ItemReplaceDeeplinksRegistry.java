/*
 * Registers the item-replace deep links with DeepLinkDispatch by passing its bucket counts and
 * implementation names straight to BaseRegistry.
 */
package com.instacart.shopper.picking.item.replace;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ItemReplaceDeeplinksRegistry extends BaseRegistry {
  public ItemReplaceDeeplinksRegistry(byte[] bucketCounts, String[] implementations) {
    super(bucketCounts, implementations);
  }
}

/*
 * Registers the item-search deep links with DeepLinkDispatch by passing its bucket counts and
 * implementation names straight to BaseRegistry.
 */
package com.instacart.shopper.picking.item.search;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ItemSearchDeeplinkModuleRegistry extends BaseRegistry {
  public ItemSearchDeeplinkModuleRegistry(byte[] bucketCounts, String[] implementations) {
    super(bucketCounts, implementations);
  }
}

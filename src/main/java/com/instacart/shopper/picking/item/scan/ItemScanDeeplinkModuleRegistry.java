/*
 * Registers the item-scan deep links with DeepLinkDispatch by passing its bucket counts and
 * implementation names straight to BaseRegistry.
 */
package com.instacart.shopper.picking.item.scan;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ItemScanDeeplinkModuleRegistry extends BaseRegistry {
  public ItemScanDeeplinkModuleRegistry(byte[] bucketCounts, String[] implementations) {
    super(bucketCounts, implementations);
  }
}

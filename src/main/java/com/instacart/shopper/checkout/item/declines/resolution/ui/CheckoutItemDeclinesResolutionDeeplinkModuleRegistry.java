/*
 * Deep-link registry for this module; it passes its index bytes and entry class names unchanged to
 * BaseRegistry, which does all matching.
 */
package com.instacart.shopper.checkout.item.declines.resolution.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CheckoutItemDeclinesResolutionDeeplinkModuleRegistry extends BaseRegistry {
  public CheckoutItemDeclinesResolutionDeeplinkModuleRegistry(byte[] indexMap,
      String[] entryClassList) {
    super(indexMap, entryClassList);
  }
}

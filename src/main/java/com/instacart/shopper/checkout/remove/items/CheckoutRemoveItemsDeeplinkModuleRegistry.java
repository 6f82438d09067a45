/*
 * Registry for this module's deep links; it only forwards its index bytes and entry class names to
 * BaseRegistry.
 */
package com.instacart.shopper.checkout.remove.items;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CheckoutRemoveItemsDeeplinkModuleRegistry extends BaseRegistry {
  public CheckoutRemoveItemsDeeplinkModuleRegistry(byte[] indexMap, String[] entryClassList) {
    super(indexMap, entryClassList);
  }
}
